package com.template.jzzp.adapter

import android.annotation.SuppressLint
import databinding.ItemMyorderBinding
import com.template.commonlibrary.base.BaseBindingQuickAdapter
import com.template.commonlibrary.entity.MyOrderItemBean

class MyOrderListAdapter : BaseBindingQuickAdapter<MyOrderItemBean, ItemMyorderBinding>(
    ItemMyorderBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewHolder, item: MyOrderItemBean) {
        holder.binding.nameText.text = item.productName
        holder.binding.payTimeText.text = item.payTime
        // The amount is shown as it arrives, prefixed with the yuan sign; it is not formatted or
        // rounded here.
        holder.binding.payPriceText.text = "¥${item.payAmount}"
    }
}
