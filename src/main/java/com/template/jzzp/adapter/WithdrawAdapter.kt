/*
 * Binds one withdrawal amount option, showing item.money as text and reflecting isSelected both on
 * the root view's selected state and by switching between the selected and unselected icon
 * drawables.
 */
package com.template.jzzp.adapter

import android.annotation.SuppressLint
import com.miguan.jzzp.R
import app.databinding.WithdrawItemBinding
import com.template.commonlibrary.base.BaseBindingQuickAdapter
import com.template.commonlibrary.entity.WithDrawItemBean

class WithdrawAdapter : BaseBindingQuickAdapter<WithDrawItemBean, WithdrawItemBinding>(WithdrawItemBinding::inflate) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BindingViewHolder, item: WithDrawItemBean) {
        holder.binding.root.isSelected = item.isSelected
        holder.binding.priceText.text = item.money
        // Both branches set the icon, so a recycled row never shows a stale selection mark.
        if (item.isSelected) {
            holder.binding.iconImage.setImageResource(R.drawable.ic_withdraw_selected)
        } else {
            holder.binding.iconImage.setImageResource(R.drawable.withdraw_icon_unselected)
        }
    }
}
