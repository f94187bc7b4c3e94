package com.template.commonlibrary.utils

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

/** Umeng analytics: started after the user has agreed to the privacy notice. */
object AnalyticsUtils {
    private const val APP_KEY = "jzzp_umeng_app_key"
    private const val CHANNEL = "official"

    /**
     * Call only after the user has agreed to the privacy notice.
     */
    fun init(context: Context) {
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "")
    }

    /** Counts a tap: event [eventId] (the screen) with [label] (what was tapped). */
    fun onUMClickEvent(eventId: String, label: String?) {
        // The application context is used, so this can be called from any screen; label may be
        // null.
        MobclickAgent.onEvent(Utils.getApp(), eventId, label)
    }
}
