/*
 * Draws the 26 letters A to Z in equal rows down the view and reports the letter under the finger.
 * onSizeChanged splits the height into rows. onDraw and onTouchEvent both rely on that row height:
 * onDraw places each letter in its row, and onTouchEvent turns a touch y into a row index. The
 * listener fires only when a down or move reaches a different row than the last one, and lifting
 * the finger forgets the row.
 */
package com.template.jzzp.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.template.commonlibrary.R
import com.template.commonlibrary.utils.DimenUtils

/**
 * A-Z 字母快速索引
 *
 */
class SideLetterBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var letterListener: ((letter: String) -> Unit)? = null



    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Zero until onSizeChanged runs; a view height of 520 gives rows of 20.
     */
    private var letterHeight = 0f
    private var selectedIndex = -1

    private fun measureTextHeight(paint: Paint): Float {
        val fontMetrics = paint.fontMetrics
        return fontMetrics.descent - fontMetrics.ascent
    }

    init {
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = DimenUtils.getDimension(R.dimen.dp_12)
        paint.isFakeBoldText = true
        paint.color = resources.getColor(com.miguan.jzzp.R.color.color_3875FF)
    }

    override fun onDraw(canvas: Canvas) {
        // Each baseline sits half a text height below the middle of its row.
        letters.forEachIndexed { index, letter ->
            canvas.drawText(
                letter,
                width / 2f,
                index * letterHeight + letterHeight / 2f + measureTextHeight(paint) / 2f,
                paint
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        letterHeight = h * 1f / letters.size
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // With rows of 20, a y of 45 gives row 2, which is C; coerceIn keeps touches above
                // or below the bar on A or Z.
                val index = (event.y / letterHeight).toInt()
                    .coerceIn(0, letters.size - 1)
                if (index != selectedIndex) {
                    selectedIndex = index
                    letterListener?.invoke(letters[index])
                    invalidate()
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                // Cleared so that touching the same letter again reports it anew.
                selectedIndex = -1
                invalidate()
                return true
            }
        }
        return super.onTouchEvent(event)
    }


    private val letters = arrayOf(
        "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
        "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    )

    fun setOnLetterSelectedListener(listener: (letter: String) -> Unit) {
        letterListener = listener
    }
}
