package com.template.jzzp.adapter

import android.annotation.SuppressLint
import com.miguan.jzzp.databinding.ItemAreaBinding
import com.template.commonlibrary.base.BaseBindingQuickAdapter
import com.template.commonlibrary.entity.SelectBean

class AreaAdapter : BaseBindingQuickAdapter<SelectBean, ItemAreaBinding>({
    layoutInflater, viewGroup, attachToParent ->
    ItemAreaBinding.inflate(layoutInflater, viewGroup, attachToParent)
}) {
      @SuppressLint("SetTextI18n")
      override fun convert(holder: BaseBindingQuickAdapter<SelectBean, ItemAreaBinding>.BindingViewHolder, item: SelectBean) {
           holder.binding.run {
               // Selection comes from the bean on every bind, so a recycled row never keeps the
               // previous item's highlight.
               content.isSelected = item.isSelected
               content.text = item.tag
           }
      }
}
