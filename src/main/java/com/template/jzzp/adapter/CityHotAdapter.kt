/*
 * Renders plain strings, each as the text of one row's text view, with no other state. Rebinding a
 * recycled row only replaces its text.
 */
package com.template.jzzp.adapter

import android.annotation.SuppressLint
import app.databinding.ItemHotCityBinding
import com.template.commonlibrary.base.BaseBindingQuickAdapter

class CityHotAdapter: BaseBindingQuickAdapter<String, ItemHotCityBinding>({
    layoutInflater, viewGroup, attachToParent ->
    ItemHotCityBinding.inflate(layoutInflater, viewGroup, attachToParent)
}) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseBindingQuickAdapter<String, ItemHotCityBinding>.BindingViewHolder, item: String) {
        holder.binding.textView.text = item
    }
}
