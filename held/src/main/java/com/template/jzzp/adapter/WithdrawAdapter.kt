package com.template.jzzp.adapter

import android.annotation.SuppressLint
import com.miguan.jzzp.R
import com.miguan.jzzp.databinding.ItemWithdrawBinding
import com.template.commonlibrary.base.BaseBindingQuickAdapter
import com.template.commonlibrary.entity.WithDrawItemBean

/**
 * Withdrawal amount options; the selected one gets a different icon and root state.
 */
class WithdrawAdapter : BaseBindingQuickAdapter<WithDrawItemBean, ItemWithdrawBinding>(ItemWithdrawBinding::inflate) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BindingHolder, item: WithDrawItemBean) {
        holder.binding.root.isSelected = item.isSelected
        holder.binding.priceText.text = item.money
        // The icon is set in both branches so a recycled holder never shows a stale selection.
        if (item.isSelected) {
            holder.binding.iconImage.setImageResource(R.drawable.ic_withdraw_selected)
        } else {
            holder.binding.iconImage.setImageResource(R.drawable.withdraw_icon_unselected)
        }
    }
}
