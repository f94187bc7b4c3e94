/*
 * Gives grid items a right gap except in the last column, and a top gap from the second row on.
 */
package com.template.jzzp.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int,  private val spanCount: Int) : RecyclerView.ItemDecoration() {
    // spanCount 为网格每行的列数

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) // 获取项目位置
        // With spanCount 3, position 5 is column 2 and gets no right gap; with spanCount 1 every
        // item keeps its right gap.
        val column = position % spanCount // 获取当前项目的列索引

        // 设置右边距：除了最后一列，其他列都添加右边距
        outRect.right = if (column != 0 && column > spanCount - 2) 0 else spacing

        // 设置上边距
        if (position >= spanCount) { // 从第二行开始添加上边距
            outRect.top = spacing
        }
    }
}
