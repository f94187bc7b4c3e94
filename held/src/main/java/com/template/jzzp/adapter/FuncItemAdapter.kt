package com.template.jzzp.adapter

import android.annotation.SuppressLint
import databinding.ItemFuncBinding
import com.template.commonlibrary.base.BaseBindingQuickAdapter
import com.template.commonlibrary.entity.FuncItem
import com.template.commonlibrary.imgloader.loadImg

/**
 * Binds each FuncItem to its row, showing its icon and iconTitle.
 */
class FuncItemAdapter : BaseBindingQuickAdapter<FuncItem, ItemFuncBinding>(ItemFuncBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewHolder, item: FuncItem) {
        // The image is loaded from the item's icon URL through the shared loadImg helper.
        holder.binding.ivIcon.loadImg {
            url(item.icon)
        }
        holder.binding.nameText.text = item.iconTitle
    }

}
