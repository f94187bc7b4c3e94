package com.template.jzzp.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.ViewNumberCounterBinding

/**
 * A count with minus and plus buttons and a field to type it (view_number_counter), kept between
 * [minValue] and [maxValue]. The user's changes go to the listener; setting [value] does not.
 */
class NumberCounterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding = ViewNumberCounterBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: ((Int) -> Unit)? = null
    private var current = 1
    /**
     * True while show() rewrites the field, so the text watcher skips its own change and the
     * listener hears only the user.
     */
    private var showing = false

    /**
     * Changing the bounds does not clamp the current count; the next change or set of the value
     * does.
     */
    var minValue = 1
    var maxValue = 9999

    var value: Int
        get() = current
        set(v) {
            current = v.coerceIn(minValue, maxValue)
            show()
        }

    init {
        show()
        binding.btnMinus.setOnClickListener { change(current - 1) }
        binding.btnPlus.setOnClickListener { change(current + 1) }
        binding.etNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (showing) return
                // An empty or unreadable field keeps the last count until a number is typed.
                val typed = s?.toString()?.toIntOrNull() ?: return
                current = typed.coerceIn(minValue, maxValue)
                // The field is rewritten only when clamped, so typing is left alone: 12000 with
                // max 9999 shows 9999.
                if (current != typed) show()
                listener?.invoke(current)
            }
        })
    }

    fun setOnValueChangeListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    private fun change(v: Int) {
        val next = v.coerceIn(minValue, maxValue)
        // Pressing minus at minValue or plus at maxValue gives the same count and reports nothing.
        if (next == current) return
        value = next
        listener?.invoke(current)
    }

    private fun show() {
        showing = true
        binding.etNumber.setText(current.toString())
        // Keeps the cursor after the last digit once the text is replaced.
        binding.etNumber.setSelection(binding.etNumber.text.length)
        showing = false
    }
}
