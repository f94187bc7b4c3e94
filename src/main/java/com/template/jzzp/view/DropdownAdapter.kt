/*
 * Shows a list of strings as RecyclerView rows, inflating item_dropdown for each row and shading
 * the row whose index equals selectedPosition. A tap on a row only reports that row's index to
 * onClick.
 */
package com.template.jzzp.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.miguan.jzzp.R

class DropdownAdapter(
    private val data: List<String>,
    private var selectedPosition: Int,  // 初始选中项
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<DropdownAdapter.DropdownViewHolder>() {

    // ViewHolder类
    class DropdownViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws when the row is created if item_dropdown has no tvLabel.
         */
        val label: TextView = ViewCompat.requireViewById(view, R.id.tvLabel)
    }

    // 创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropdownViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dropdown, parent, false)
        return DropdownViewHolder(view)
    }

    // 绑定数据
    override fun onBindViewHolder(holder: DropdownViewHolder, position: Int) {
        val title = data[position]  // 项的文字
        holder.label.text = title

        // 设置选中项的背景颜色或样式
        if (position == selectedPosition) {
            holder.label.setBackgroundColor(Color.parseColor("#f0f0f0"))  // 选中背景色
        } else {
            holder.label.setBackgroundColor(Color.TRANSPARENT)  // 恢复默认背景色
        }

        // 设置点击事件
        holder.itemView.setOnClickListener {
            // Reports the position this row was bound with, which changes only when the row is
            // bound again.
            onClick(position)
        }
    }

    // 获取数据项数量
    override fun getItemCount(): Int {
        return data.size
    }

    // 更新选中项的位置
    fun setSelectedPosition(position: Int) {
        // Only stores the index; nothing is redrawn until the adapter is notified, so that the old
        // and new rows bind again.
        selectedPosition = position
    }
}
