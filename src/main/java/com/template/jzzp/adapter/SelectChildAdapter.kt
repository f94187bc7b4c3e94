/*
 * Binds a child option row in a selection list; isSelected is copied to both the text and the
 * check view so they highlight together, with the tag as the label.
 */
package com.template.jzzp.adapter

import android.annotation.SuppressLint
import app.databinding.SelectChildBinding
import com.template.commonlibrary.base.BaseBindingQuickAdapter
import com.template.commonlibrary.entity.SelectBean

class SelectChildAdapter :
    BaseBindingQuickAdapter<SelectBean, SelectChildBinding>(SelectChildBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BindingViewHolder, item: SelectBean) {
        item.apply {
            holder.binding.tvContent.isSelected = isSelected
            holder.binding.tvContent.text = tag
            holder.binding.check.isSelected = isSelected
        }
    }
}
