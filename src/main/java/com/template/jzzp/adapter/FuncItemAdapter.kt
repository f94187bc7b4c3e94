/*
 * Binds each function entry to a row by loading its icon through the shared image loader and
 * putting its title in the name label.
 */
package com.template.jzzp.adapter

import android.annotation.SuppressLint
import app.databinding.FuncItemBinding
import com.template.commonlibrary.base.BaseBindingQuickAdapter
import com.template.commonlibrary.entity.FuncItem
import com.template.commonlibrary.imgloader.loadImg

class FuncItemAdapter : BaseBindingQuickAdapter<FuncItem, FuncItemBinding>(FuncItemBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BindingViewHolder, item: FuncItem) {
        holder.binding.ivIcon.loadImg {
            load(item.icon)
        }
        holder.binding.tvName.text = item.iconTitle
    }

}
