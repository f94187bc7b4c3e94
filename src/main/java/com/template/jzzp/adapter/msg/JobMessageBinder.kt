/*
 * Binds a JobMessage to a list row. The title, company, description and salary texts are set
 * directly. Up to three tag labels are shown or collapsed depending on whether each has text. A QR
 * area appears only when expandData looks like a web address, and its image is loaded from that
 * address.
 */
package com.template.jzzp.adapter.msg

import android.annotation.SuppressLint
import android.view.View
import app.databinding.JobMessageItemBinding
import com.template.commonlibrary.base.BaseBindingItemBinder
import com.template.commonlibrary.entity.JobMessage
import com.template.commonlibrary.imgloader.loadImgIntoTarget

class JobMessageBinder :
    BaseBindingItemBinder<JobMessage, JobMessageItemBinding>(JobMessageItemBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseItemBinderViewHolder, item: JobMessage) {
        holder.binding.jobText.text = item.jobTitle
        holder.binding.companyText.text = item.company
        holder.binding.descText.text = item.jobDesc
        holder.binding.salaryText.text = item.salary

        // Each tag is set to VISIBLE or GONE on every bind, so a recycled row never keeps an
        // earlier item's tag. Null and empty strings both collapse the label.
        if (!item.tagOne.isNullOrEmpty()) {
            holder.binding.tagOneText.visibility = View.VISIBLE
            holder.binding.tagOneText.text = item.tagOne
        } else {
            holder.binding.tagOneText.visibility = View.GONE
        }

        if (!item.tagTwo.isNullOrEmpty()) {
            holder.binding.tagTwoText.visibility = View.VISIBLE
            holder.binding.tagTwoText.text = item.tagTwo
        } else {
            holder.binding.tagTwoText.visibility = View.GONE
        }

        if (!item.tagThree.isNullOrEmpty()) {
            holder.binding.tagThreeText.visibility = View.VISIBLE
            holder.binding.tagThreeText.text = item.tagThree
        } else {
            holder.binding.tagThreeText.visibility = View.GONE
        }

        // Any string that begins with "http" passes, including "https" addresses. A null
        // expandData yields null here, which fails the == true check and hides the whole QR area.
        if (item.expandData?.startsWith("http") == true) {
            holder.binding.qrLayout.visibility = View.VISIBLE
            // The first lambda names the source. The second receives the loaded drawable and sets
            // it on qrImage.
            holder.binding.qrImage.loadImgIntoTarget({
                load(item.expandData)
            }) {
                holder.binding.qrImage.setImageDrawable(it)
            }
        } else {
            holder.binding.qrLayout.visibility = View.GONE
        }

    }
}
