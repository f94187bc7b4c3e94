/*
 * Binds one VIP plan card: its name, a struck-through list price and the pay price, with the
 * selected card drawn in orange on a highlighted background. Both branches of the selection check
 * set the colors and the background, so a recycled card never keeps the previous plan's styling.
 */
package com.template.jzzp.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ColorUtils
import com.miguan.jzzp.R
import app.databinding.VipMenuItemBinding
import com.template.commonlibrary.base.BaseBindingQuickAdapter
import com.template.commonlibrary.entity.VipMenuBean

class VipMenuAdapter : BaseBindingQuickAdapter<VipMenuBean, VipMenuItemBinding>(VipMenuItemBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BindingViewHolder, item: VipMenuBean) {
        // The top spacer and the check image appear only on the selected plan.
        holder.binding.topSpace.isVisible = item.isSelected
        holder.binding.selectedImage.isVisible = item.isSelected
        holder.binding.nameText.text = item.productName

        val originPrice = "官方价￥${item.linePrice}"
        val payPrice = SpannableString(originPrice)
        // The span covers the whole string, prefix included; for linePrice 68 the text is 6
        // characters and the span runs from 0 to 6.
        payPrice.setSpan(StrikethroughSpan(), 0, originPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.binding.priceText.text = payPrice
        holder.binding.discountText.text = item.payPrice.toString()
        if (item.isSelected) {
            holder.binding.discountText.setTextColor(Color.parseColor("#ffff6600"))
            holder.binding.priceUnitText.setTextColor(Color.parseColor("#ffff6600"))
            holder.binding.contentLayout.setBackgroundResource(R.drawable.vip_menu_selected)
        } else {
            holder.binding.priceUnitText.setTextColor(ColorUtils.getColor(R.color.color_333333))
            holder.binding.discountText.setTextColor(ColorUtils.getColor(R.color.color_333333))
            holder.binding.contentLayout.setBackgroundResource(R.drawable.vip_menu)
        }
    }
}
