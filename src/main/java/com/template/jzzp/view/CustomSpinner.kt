package com.template.jzzp.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miguan.jzzp.R

/**
 * A drop-down chooser: shows the chosen item with an arrow, and on a tap lists the items
 * (DropdownAdapter, item_dropdown) in a popup below itself; choosing one shows it and tells the
 * listener its position and text.
 */
class CustomSpinner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    private var items: List<String> = emptyList()
    private var selectedPosition = 0
    private var listener: ((position: Int, item: String) -> Unit)? = null
    private var popup: PopupWindow? = null

    init {
        gravity = Gravity.CENTER_VERTICAL
        setTextColor(context.getColor(R.color.color_333333))
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
        // With no items a tap does nothing.
        setOnClickListener { if (items.isNotEmpty()) showDropdown() }
    }

    fun setItems(items: List<String>) {
        // A copy, so later changes to the caller's list do not change what is shown.
        this.items = items.toList()
        // New items reset the choice to the first, without telling the listener; an empty list
        // shows empty text.
        setSelection(0)
    }

    /** Shows the item at [position] as chosen, without telling the listener. */
    fun setSelection(position: Int) {
        selectedPosition = position
        // A position out of range shows empty text, but selectedPosition keeps the value.
        text = items.getOrNull(position).orEmpty()
    }

    fun setOnItemSelectedListener(listener: (position: Int, item: String) -> Unit) {
        this.listener = listener
    }

    private fun showDropdown() {
        // A new list and popup are built on every tap.
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = DropdownAdapter(items, selectedPosition) { position ->
            popup?.dismiss()
            setSelection(position)
            // Called after setSelection, so the listener already sees the new text.
            listener?.invoke(position, items[position])
        }
        // At least half the screen wide: a 300 px view on a 1080 px screen gets a 540 px popup.
        popup = PopupWindow(list, width.coerceAtLeast(resources.displayMetrics.widthPixels / 2),
            ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            setBackgroundDrawable(ColorDrawable(context.getColor(R.color.white)))
            showAsDropDown(this@CustomSpinner)
        }
    }
}
