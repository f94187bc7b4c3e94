/*
 * Binds one salary-unit option as a single text view whose selected state mirrors the item's
 * isSelected flag, so the view's selected styling marks the chosen unit.
 */
package com.template.jzzp.adapter

import android.annotation.SuppressLint
import app.databinding.ItemPostjobSalaryBinding
import com.template.commonlibrary.base.BaseBindingQuickAdapter
import com.template.commonlibrary.entity.SelectBean

class PostJobSalaryUnitAdapter :
    BaseBindingQuickAdapter<SelectBean, ItemPostjobSalaryBinding>(ItemPostjobSalaryBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BindingViewHolder, item: SelectBean) {
        item.apply {
            holder.binding.tvContent.isSelected = isSelected
            holder.binding.tvContent.text = tag
        }
    }
}
