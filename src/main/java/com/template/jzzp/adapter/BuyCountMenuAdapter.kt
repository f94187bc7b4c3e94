/*
 * Binds purchase options as rows with a name, a struck-through list price, a pay price and a
 * quantity counter, and highlights the selected row. Counter changes are not written back to the
 * item here. They go out through onCountChanged, and the next bind sets the counter back to
 * item.buyCount.
 */
package com.template.jzzp.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import com.blankj.utilcode.util.ColorUtils
import com.miguan.jzzp.R
import app.databinding.BuycountItemBinding
import com.template.commonlibrary.base.BaseBindingQuickAdapter
import com.template.commonlibrary.entity.VipMenuBean

class BuyCountMenuAdapter : BaseBindingQuickAdapter<VipMenuBean, BuycountItemBinding>({
    layoutInflater, viewGroup, attachToParent ->
    BuycountItemBinding.inflate(layoutInflater, viewGroup, attachToParent)
}) {
    /** Told the row's position and its new count when the user changes a row's counter. */
    var onCountChanged: ((position: Int, count: Int) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseBindingQuickAdapter<VipMenuBean, BuycountItemBinding>.BindingViewHolder, item: VipMenuBean) {
        holder.binding.run {
            root.isSelected = item.isSelected
            name.text = item.productName
            val text = "官方价￥${item.linePrice}"
            val priceText = SpannableString(text).apply {
                // The span runs from 0 to text.length, so the prefix and the amount are both
                // struck through, not only the number.
                setSpan(
                    StrikethroughSpan(),
                    0,
                    text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            price.text = priceText
            discount.text = item.payPrice.toString()
            numberCounter.value = item.buyCount
            // Each bind replaces the listener left by the row's previous item. The position is
            // read when the counter fires, not when the row is bound, so it follows rows that have
            // moved since binding.
            numberCounter.setOnValueChangeListener { onCountChanged?.invoke(holder.bindingAdapterPosition, it) }
            // Both branches set both views, because a recycled row would otherwise keep the other
            // state's colors.
            if (item.isSelected) {
                discount.setTextColor(Color.parseColor("#ffff6600"))
                priceUnit.setTextColor(Color.parseColor("#ffff6600"))
            } else {
                priceUnit.setTextColor(ColorUtils.getColor(R.color.color_333333))
                discount.setTextColor(ColorUtils.getColor(R.color.color_333333))
            }
        }
    }
}
