/*
 * Binds each SelectBean to a one-line row showing its tag. The text view's selected state is
 * copied from the item on every bind, so a recycled row never keeps an earlier item's selection.
 */
package com.template.jzzp.adapter

import android.annotation.SuppressLint
import app.databinding.AreaItemBinding
import com.template.commonlibrary.base.BaseBindingQuickAdapter
import com.template.commonlibrary.entity.SelectBean

class AreaAdapter : BaseBindingQuickAdapter<SelectBean, AreaItemBinding>({
    layoutInflater, viewGroup, attachToParent ->
    AreaItemBinding.inflate(layoutInflater, viewGroup, attachToParent)
}) {
      @SuppressLint("SetTextI18n")
      override fun convert(holder: BaseBindingQuickAdapter<SelectBean, AreaItemBinding>.BindingViewHolder, item: SelectBean) {
           holder.binding.run {
               tvContent.isSelected = item.isSelected
               tvContent.text = item.tag
           }
      }
}
