package com.template.jzzp.adapter.msg

import android.annotation.SuppressLint
import android.view.View
import databinding.ItemJobMessageBinding
import com.template.commonlibrary.base.BaseBindingAdapter
import com.template.commonlibrary.entity.JobMessage
import com.template.commonlibrary.imgloader.loadImgIntoTarget

class JobMessageBinder :
    BaseBindingAdapter<JobMessage, ItemJobMessageBinding>(ItemJobMessageBinding::inflate) {

    /**
     * Rows are recycled, so every view's visibility must be set on each bind in both branches, or
     * a reused row keeps an old tag or QR code.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewHolder, item: JobMessage) {
        holder.binding.jobText.text = item.jobTitle
        holder.binding.companyText.text = item.company
        holder.binding.descText.text = item.jobDesc
        holder.binding.salaryText.text = item.salary

        // A null or empty tag hides its view instead of showing a blank chip.
        if (!item.tagOne.isNullOrEmpty()) {
            holder.binding.tvTagOne.visibility = View.VISIBLE
            holder.binding.tvTagOne.text = item.tagOne
        } else {
            holder.binding.tvTagOne.visibility = View.GONE
        }

        if (!item.tagTwo.isNullOrEmpty()) {
            holder.binding.tvTagTwo.visibility = View.VISIBLE
            holder.binding.tvTagTwo.text = item.tagTwo
        } else {
            holder.binding.tvTagTwo.visibility = View.GONE
        }

        if (!item.tagThree.isNullOrEmpty()) {
            holder.binding.tvTagThree.visibility = View.VISIBLE
            holder.binding.tvTagThree.text = item.tagThree
        } else {
            holder.binding.tvTagThree.visibility = View.GONE
        }

        // The QR block is shown only when expandData starts with "http"; null or any other text
        // hides it.
        if (item.expandData?.startsWith("http") == true) {
            holder.binding.blQr.visibility = View.VISIBLE
            holder.binding.ivQrcode.loadImgIntoTarget({
                load(item.expandData)
            }) {
                // The loaded drawable is set directly on the image view from the load callback.
                holder.binding.ivQrcode.setImageDrawable(it)
            }
        } else {
            holder.binding.blQr.visibility = View.GONE
        }

    }
}
