/*
 * Binds each String item to a one-line row by writing it unchanged into the layout's text view.
 * There is no selection or click state to reset when a row is recycled.
 */
package com.template.jzzp.adapter

import android.annotation.SuppressLint
import app.databinding.FilterCityItemBinding
import com.template.commonlibrary.base.BaseBindingQuickAdapter

class CityFilterAdapter : BaseBindingQuickAdapter<String, FilterCityItemBinding>({
    layoutInflater, viewGroup, attachToParent ->
    FilterCityItemBinding.inflate(layoutInflater, viewGroup, attachToParent)
}) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseBindingQuickAdapter<String, FilterCityItemBinding>.BindingViewHolder, item: String) {
        holder.binding.text.text = item
    }
}
