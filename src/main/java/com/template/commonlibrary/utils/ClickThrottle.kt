package com.template.commonlibrary.utils

import android.os.SystemClock
import android.view.View

/** Guards against double taps: one tap per time window, across the app. */
object ClickThrottle {
    /**
     * One timestamp for the whole app, so a tap on any view blocks taps on every other view within
     * the window.
     */
    private var lastClick = 0L

    /** True when a tap came less than [intervalMs] ago (this tap is then ignored); else records this one. */
    fun isThrottled(intervalMs: Long = 500L): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Example: last tap at 1000 ms, interval 500. A tap at 1300 (diff 300) is blocked; a tap
        // at 1500 (diff 500) passes and becomes the new last.
        if (lastClick != 0L && now - lastClick in 0 until intervalMs) return true
        lastClick = now
        return false
    }
}

/** Sets [onClick] on each of [views], ignoring a second tap on a view within 500 ms. */
fun setThrottledClickListeners(vararg views: View, onClick: (View) -> Unit) {
    views.forEach { view ->
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            // Ignored taps leave last unchanged, so the 500 ms window counts from the last
            // accepted tap.
            if (last == 0L || now - last !in 0 until 500L) {
                last = now
                onClick(it)
            }
        }
    }
}
