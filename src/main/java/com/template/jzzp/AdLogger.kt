package com.template.jzzp

import android.util.Log
import com.template.commonlibrary.base.AppConfig

/** The ad loaders' log, written in debug builds only. */
object AdLogger {
    private const val TAG = "AdLogger"

    @JvmStatic
    fun log(message: String) {
        // Release builds write nothing, but the caller still builds the message string.
        if (AppConfig.isDebug()) Log.d(TAG, message)
    }
}
