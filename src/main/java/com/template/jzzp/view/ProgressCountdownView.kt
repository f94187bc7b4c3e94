package com.template.jzzp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import kotlin.math.ceil
import kotlin.math.min

/**
 * The browse task's countdown: a ring that fills while the time runs, with the seconds left in its
 * middle. Only the time the screen is in front counts: the screen calls [pause] when it goes to the
 * background and [resume] when it comes back. The listener runs once, when the time is up.
 */
class ProgressCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Main looper, so ticks, drawing and the finished listener all run on the UI thread.
     */
    private val ticker = Handler(Looper.getMainLooper())
    private var durationMs = 0L
    private var elapsedMs = 0L
    /** Uptime of the last count while running; 0 while stopped or paused. */
    private var countedAt = 0L
    private var onFinished: (() -> Unit)? = null

    private val stroke = resources.displayMetrics.density * 4
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = Color.parseColor("#33FF5242")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FF5242")
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF5242")
        textAlign = Paint.Align.CENTER
        textSize = resources.displayMetrics.scaledDensity * 14
        isFakeBoldText = true
    }
    private val oval = RectF()

    private val tick = object : Runnable {
        override fun run() {
            count()
            // count() caps the elapsed time at the duration, so this is reached exactly at the
            // end; clearing countedAt makes later pause and resume calls do nothing, and no next
            // tick is posted.
            if (elapsedMs >= durationMs) {
                countedAt = 0L
                onFinished?.invoke()
            } else {
                ticker.postDelayed(this, TICK_MS)
            }
        }
    }

    /** Starts counting [durationMs] from zero. */
    fun start(durationMs: Long) {
        // Cancels first, so a tick left from an earlier run cannot go on.
        cancel()
        this.durationMs = durationMs
        elapsedMs = 0L
        resume()
    }

    /** Stops counting and keeps the time counted so far; nothing happens when it is not running. */
    fun pause() {
        // countedAt is 0 exactly when not running.
        if (countedAt == 0L) return
        // Counts the time since the last tick before stopping, so it is kept.
        count()
        countedAt = 0L
        ticker.removeCallbacks(tick)
    }

    /** Goes on counting after [pause]; nothing happens before [start], while running or once finished. */
    fun resume() {
        if (countedAt != 0L || durationMs <= 0L || elapsedMs >= durationMs) return
        // Uptime does not advance in deep sleep, so that time is not counted either.
        countedAt = SystemClock.uptimeMillis()
        ticker.postDelayed(tick, TICK_MS)
        invalidate()
    }

    /** Stops for good: the listener will not run. */
    fun cancel() {
        ticker.removeCallbacks(tick)
        countedAt = 0L
    }

    fun setOnCountdownFinishedListener(listener: () -> Unit) {
        onFinished = listener
    }

    private fun count() {
        val now = SystemClock.uptimeMillis()
        // Adds the time since the last count, capped at the duration.
        elapsedMs = min(durationMs, elapsedMs + now - countedAt)
        countedAt = now
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Counted time stays, so resume() can go on from it.
        cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(width, height).toFloat()
        val half = stroke / 2
        // Inset by half the stroke so the ring is not clipped at the view's edge.
        oval.set(
            (width - size) / 2 + half, (height - size) / 2 + half,
            (width + size) / 2 - half, (height + size) / 2 - half
        )
        canvas.drawOval(oval, fillPaint)
        canvas.drawOval(oval, trackPaint)
        val fraction = if (durationMs > 0) elapsedMs.toFloat() / durationMs else 0f
        // -90 starts the arc at the top, and it grows clockwise.
        canvas.drawArc(oval, -90f, 360f * fraction, false, progressPaint)
        // Rounded up, so 1500 ms left shows 2s and 0s shows only at the end.
        val secondsLeft = ceil((durationMs - elapsedMs) / 1000.0).toInt()
        // Puts the text's vertical middle at the view's middle.
        val baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText("${secondsLeft}s", width / 2f, baseline, textPaint)
    }

    private companion object {
        /**
         * Ten counts a second keep the ring moving smoothly.
         */
        const val TICK_MS = 100L
    }
}
