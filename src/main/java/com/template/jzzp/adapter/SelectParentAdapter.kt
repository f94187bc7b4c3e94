/*
 * Binds a parent category row, mirroring isSelected on the root and showing the item's tag plus a
 * badge count.
 */
package com.template.jzzp.adapter

import android.annotation.SuppressLint
import android.view.View
import app.databinding.SelectParentBinding
import com.template.commonlibrary.base.BaseBindingQuickAdapter
import com.template.commonlibrary.entity.SelectBean

class SelectParentAdapter :
    BaseBindingQuickAdapter<SelectBean, SelectParentBinding>(SelectParentBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BindingViewHolder, item: SelectBean) {
        item.apply {
            holder.binding.root.isSelected = isSelected
            holder.binding.content.text = tag
            // 有数量时显示数量，否则隐藏角标
            if (item.badgeCount > 0) {
                holder.binding.count.visibility = View.VISIBLE
                holder.binding.count.text = item.badgeCount.toString()
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so the label does not shift
                // between rows with and without a count; zero or negative counts hide it.
                holder.binding.count.visibility = View.INVISIBLE
            }
        }
    }
}
