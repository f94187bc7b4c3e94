/*
 * Fills each row of the home application list with the applicant's name, job and apply time, plus
 * a phone line whose copy control depends on whether a number exists.
 */
package com.template.jzzp.adapter

import android.annotation.SuppressLint
import android.view.View
import app.databinding.ApplyItemBinding
import com.template.commonlibrary.base.BaseBindingQuickAdapter
import com.template.commonlibrary.entity.ApplyListToBItemBean

class HomeApplyListAdapter: BaseBindingQuickAdapter<ApplyListToBItemBean, ApplyItemBinding>(
    ApplyItemBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BindingViewHolder, item: ApplyListToBItemBean) {
        holder.binding.tvName.text = item.userName
        holder.binding.tvJob.text = item.jobName
        holder.binding.tvApplyDate.text = item.createTime
        // A null or empty mobile hides the copy control and shows "Phone: none". Both branches set
        // visibility, so a recycled row never keeps the previous row's state.
        if(item.mobile.isNullOrEmpty()){
            holder.binding.tvCopyMobile.visibility = View.GONE
            holder.binding.tvMobile.text = "电话：暂无"
        }else{
            holder.binding.tvCopyMobile.visibility = View.VISIBLE
            holder.binding.tvMobile.text = "电话：${item.mobile}"
        }
    }
}
