package com.template.commonlibrary.base

import android.content.pm.ApplicationInfo
import com.blankj.utilcode.util.Utils

/**
 * Build settings. The server's base URL is the setting `app.server.url` (a JVM system property
 * here, set by the start command and the tests), by default this machine's port 8080.
 */
object AppConfig {
    /** WeChat open-platform app id (sign-in, share, pay). */
    const val wxAppId = "wx_jzzp_app"

    /** Log switch and secret of the one-key-login SDK. */
    const val loggerEnable = false
    const val authSdkInfo = "jzzp_auth_sdk_info"

    /** The key under which the server keeps this app's mini-program deep-link settings. */
    fun getConfigKey(): String = "jzzp"

    /**
     * This reads the installed app's debuggable flag at run time, not a build constant.
     */
    fun isDebug(): Boolean =
        Utils.getApp().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /**
     * Debug and release use the same URL, so isDebug does not change which server is called.
     */
    fun debugUrl(): String = releaseUrl()

    /**
     * The property is read on each call. ApiRequest rebuilds its services when the value changes.
     */
    fun releaseUrl(): String = System.getProperty("app.server.url") ?: "http://localhost:8080/"
}
