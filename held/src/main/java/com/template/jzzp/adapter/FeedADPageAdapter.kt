/*
 * Binds a feed ad row: each bind empties the row's container, builds an ad config for the item's
 * place sized from the screen width, and asks ADUtils to load an ad into that container from the
 * top activity.
 */
package com.template.jzzp.adapter

import ad.AdConfig
import android.annotation.SuppressLint
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.g_2
import com.blankj.utilcode.util.ScreenUtils
import com.miguan.jzzp.databinding.ItemAdBinding
import com.template.commonlibrary.base.BaseBindingItemBinder
import com.template.commonlibrary.entity.ADItemBean
import com.template.jzzp.ad.ADUtils

class FeedADPageAdapter :
    BaseBindingItemBinder<ADItemBean, ItemAdBinding>(ItemAdBinding::inflate) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseItemBinderViewHolder, item: ADItemBean) {
        // Rows are recycled, so any ad view from an earlier bind is cleared before the new load.
        holder.binding.adContainer.removeAllViews()

        // The width is the screen width passed through g_2.b, less 20, and the height is 0.
        val adConfig = AdConfig.Builder().setPlaceId(item.placeId)
            .setWidth(g_2.b(ScreenUtils.getScreenWidth()) - 20) //view宽，单位dp
            .setHeight(0).setContainer(holder.binding.adContainer).build()

        ADUtils.loadAd(
            ActivityUtils.getTopActivity(),
            holder.binding.adContainer,
            adConfig, ""
        ) {
            holder.binding.adContainer.removeAllViews()
        }
    }
}
