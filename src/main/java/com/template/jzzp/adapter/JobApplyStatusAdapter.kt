/*
 * Binds each application status record to a row showing the job title, area, apply time and
 * salary.
 */
package com.template.jzzp.adapter

import android.annotation.SuppressLint
import app.databinding.ItemJobStatusBinding
import com.template.commonlibrary.base.BaseBindingQuickAdapter
import com.template.commonlibrary.entity.ApplyStatusItemBean

class JobApplyStatusAdapter : BaseBindingQuickAdapter<ApplyStatusItemBean, ItemJobStatusBinding>(ItemJobStatusBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BindingViewHolder, item: ApplyStatusItemBean) {
        holder.binding.tvTitle.text = item.jobName
        // Scene "1" shows no area limit. Otherwise the city and district suffixes are appended, so
        // city A and area B give "A市B区".
        holder.binding.tvArea.text = if (item.scene == "1") {
            "不限区域"
        } else {
            item.city+"市"+item.area+"区"
        }

        holder.binding.tvDate.text = item.createTime
        holder.binding.tvSalary.text = item.slary
    }
}
