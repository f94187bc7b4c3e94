package com.template.jzzp.adapter

import android.annotation.SuppressLint
import com.miguan.jzzp.databinding.ItemSelectChildBinding
import com.template.commonlibrary.base.BaseBindingQuickAdapter
import com.template.commonlibrary.entity.SelectBean

/**
 * Child rows of a two-level picker; the label and check mark follow the same selected flag.
 */
class SelectChildAdapter :
    BaseBindingQuickAdapter<SelectBean, ItemSelectChildBinding>(ItemSelectChildBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BindingHolder, item: SelectBean) {
        item.apply {
            holder.binding.tvContent.isSelected = isSelected
            holder.binding.tvContent.text = tag
            holder.binding.check.isSelected = isSelected
        }
    }
}
