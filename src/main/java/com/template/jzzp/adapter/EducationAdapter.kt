/*
 * Binds SelectBean items to single rows showing the tag, with the text view's selected state taken
 * from isSelected on each bind. To change the selection, the owner updates the item and refreshes
 * the row.
 */
package com.template.jzzp.adapter

import android.annotation.SuppressLint
import app.databinding.ItemEducationBinding
import com.template.commonlibrary.base.BaseBindingQuickAdapter
import com.template.commonlibrary.entity.SelectBean

class EducationAdapter : BaseBindingQuickAdapter<SelectBean, ItemEducationBinding>({
    layoutInflater, viewGroup, attachToParent ->
    ItemEducationBinding.inflate(layoutInflater, viewGroup, attachToParent)
}){
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseBindingQuickAdapter<SelectBean, ItemEducationBinding>.BindingViewHolder, item: SelectBean) {
        holder.binding.run {
            textView.text = item.tag
            textView.isSelected = item.isSelected
        }
    }
}
