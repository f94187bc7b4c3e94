package com.template.jzzp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.children
import app.databinding.BottomNavBinding

/**
 * The employer's bottom bar (layout_bottom_nav_tob): five entries; the middle one is the post
 * button, the others are tabs 0, 1, 2 and 3.
 */
class NavBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding = BottomNavBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * llNav3 is not in the list, so indexes 0 to 3 stand for llNav1, llNav2, llNav4 and llNav5.
     */
    private val tabs = listOf(binding.llNav1, binding.llNav2, binding.llNav4, binding.llNav5)
    private var listener: ((Int) -> Unit)? = null

    init {
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener {
                select(index)
                listener?.invoke(index)
            } }
        // Only marks the first tab; the listener is not called.
        select(0)
    }

    fun setOnTabSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /** Marks tab [index] as the selected one. */
    fun select(index: Int) {
        // The selected state goes to each tab's children, not to the tab itself.
        tabs.forEachIndexed { i, tab -> tab.children.forEach { it.isSelected = i == index } }
    }
}
