/*
 * Binds each order record to a row with the product name, pay time and amount paid.
 */
package com.template.jzzp.adapter

import android.annotation.SuppressLint
import app.databinding.ItemMyOrderBinding
import com.template.commonlibrary.base.BaseBindingQuickAdapter
import com.template.commonlibrary.entity.MyOrderItemBean

class MyOrderListAdapter : BaseBindingQuickAdapter<MyOrderItemBean, ItemMyOrderBinding>(
    ItemMyOrderBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BindingViewHolder, item: MyOrderItemBean) {
        holder.binding.tvName.text = item.productName
        holder.binding.tvPaytime.text = item.payTime
        // The amount's text form gets a yuan sign in front, so 12.5 becomes "¥12.5". No rounding
        // or number formatting is applied here.
        holder.binding.tvPayprice.text = "¥${item.payAmount}"
    }
}
