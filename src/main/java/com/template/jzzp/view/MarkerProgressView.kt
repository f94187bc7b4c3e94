/*
 * Draws a rounded track with a filled part for the current progress, plus one icon and two text
 * labels per marker. Both setters store their value and invalidate, and onDraw derives everything
 * else on each pass. The scale is the largest marker progress, because setProgressMarkers keeps
 * the markers sorted. The track is inset by half an icon at each end, and each marker is centred
 * on its own point along the bar.
 */
package com.template.jzzp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils

/**
 * A horizontal progress bar with markers: each marker's icon and icon label above the bar at its
 * progress, its label below. The bar runs from 0 to the last marker's progress.
 */
class MarkerProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Kept sorted by progress, so onDraw can take the last marker as the bar's full scale.
     */
    private var markers: List<ProgressMarker> = emptyList()
    private var progress = 0

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFE3E6") }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF374F") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#666666")
        textSize = SizeUtils.sp2px(11f).toFloat()
        textAlign = Paint.Align.CENTER
    }
    private val barHeight = SizeUtils.dp2px(8f).toFloat()
    private val iconSize = SizeUtils.dp2px(20f)

    fun setProgressMarkers(markers: List<ProgressMarker>) {
        this.markers = markers.sortedBy { it.progress }
        invalidate()
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The scale is at least 1, so the divisions below never divide by zero. With no markers it
        // is 1, and any positive progress then fills the whole track.
        val max = (markers.lastOrNull()?.progress ?: 0).coerceAtLeast(1)
        // Insetting both ends by half an icon keeps the first and last icons, which are centred on
        // their x, inside the view.
        val left = paddingLeft + iconSize / 2f
        val right = width - paddingRight - iconSize / 2f
        val barTop = (height - barHeight) / 2f
        val radius = barHeight / 2
        canvas.drawRoundRect(RectF(left, barTop, right, barTop + barHeight), radius, radius, trackPaint)
        // Example: left 10, right 310, max 200, progress 50 gives end = 10 + 300 * 50 / 200 = 85.
        // Progress below 0 or above max is clamped to the track.
        val end = left + (right - left) * progress.coerceIn(0, max) / max
        canvas.drawRoundRect(RectF(left, barTop, end, barTop + barHeight), radius, radius, progressPaint)
        for (marker in markers) {
            // Uses the same proportion as the fill, so a marker whose progress equals the current
            // progress sits exactly at the fill's end.
            val x = left + (right - left) * marker.progress / max
            // The icon's bottom is one text size plus 4 px above the bar, which leaves room for
            // the icon label whose baseline is 4 px above the bar.
            val iconTop = (barTop - iconSize - textPaint.textSize - 4).toInt()
            marker.icon?.let {
                it.setBounds((x - iconSize / 2).toInt(), iconTop, (x + iconSize / 2).toInt(), iconTop + iconSize)
                it.draw(canvas)
            }
            canvas.drawText(marker.iconLabel, x, barTop - 4, textPaint)
            // The baseline is one text size plus 4 px below the bar, so the label's glyphs start
            // just under it.
            canvas.drawText(marker.label, x, barTop + barHeight + textPaint.textSize + 4, textPaint)
        }
    }
}
