/*
 * Shows ledger rows with a date, a title and an amount. The coinMode flag, fixed at construction,
 * decides for every row whether the title and amount come from the coin fields or the coupon
 * fields.
 */
package com.template.jzzp.adapter

import android.annotation.SuppressLint
import app.databinding.ItemEarnDetailBinding
import com.template.commonlibrary.base.BaseBindingQuickAdapter
import com.template.commonlibrary.entity.EarnDetailItemBean

class EarnDetailAdapter(private val coinMode: Boolean) :
    BaseBindingQuickAdapter<EarnDetailItemBean, ItemEarnDetailBinding>({
            layoutInflater, viewGroup, attachToParent ->
        ItemEarnDetailBinding.inflate(layoutInflater, viewGroup, attachToParent)
    }) {

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseBindingQuickAdapter<EarnDetailItemBean, ItemEarnDetailBinding>.BindingViewHolder,
        item: EarnDetailItemBean
    ) {
        holder.binding.run {
            tvDate.text = item.createTime
            // The selected state carries isAdd, so the view's styling can tell credit rows from
            // the rest.
            tvContent.isSelected = item.isAdd
            if (coinMode){
                tvTitle.text = item.coinDetailTitle
                if (item.isAdd){
                    // Only credits get a plus sign added. Other amounts are printed as stored, so
                    // a point of 5 shows +5 when isAdd is true and 5 when it is false, each
                    // followed by the suffix.
                    tvContent.text="+${item.point}金币"
                }else{
                    tvContent.text="${item.point}金币"
                }
            }else{
                tvTitle.text = item.couponDetailTitle
                if (item.isAdd){
                    tvContent.text="+${item.coupon}提现券"
                }else{
                    tvContent.text="${item.coupon}提现券"
                }
            }
        }
    }
}
