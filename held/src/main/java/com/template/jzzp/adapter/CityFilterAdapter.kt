package com.template.jzzp.adapter

import android.annotation.SuppressLint
import com.miguan.jzzp.databinding.ItemFilterCityBinding
import com.template.commonlibrary.base.BaseBindingQuickAdapter

/**
 * Each row shows the given string unchanged, with no selection state.
 */
class CityFilterAdapter : BaseBindingQuickAdapter<String, ItemFilterCityBinding>({
    layoutInflater, viewGroup, attachToParent ->
    ItemFilterCityBinding.inflate(layoutInflater, viewGroup, attachToParent)
}) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseBindingQuickAdapter<String, ItemFilterCityBinding>.BindingViewHolder, item: String) {
        holder.binding.text.text = item
    }
}
