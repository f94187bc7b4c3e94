/*
 * Binds a selectable job-type cell: the item's isSelected flag drives the selected state of the
 * root and text view, and picks which of the item's two icon resources is shown.
 */
package com.template.jzzp.adapter

import android.annotation.SuppressLint
import app.databinding.ItemJdtypeSelectBinding
import com.template.commonlibrary.base.BaseBindingQuickAdapter
import com.template.commonlibrary.entity.SelectBean

class PostJdItemAdapter :
    BaseBindingQuickAdapter<SelectBean, ItemJdtypeSelectBinding>(ItemJdtypeSelectBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BindingViewHolder, item: SelectBean) {
        holder.binding.root.isSelected = item.isSelected
        holder.binding.contentView.isSelected = item.isSelected
        holder.binding.contentView.text = item.tag
        holder.binding.iconView.setImageResource(
            if (item.isSelected) item.iconResSelected else item.iconRes
        )
    }
}
