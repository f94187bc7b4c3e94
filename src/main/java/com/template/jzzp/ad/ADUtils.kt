package com.template.jzzp.ad

import com.bytedance.sdk.openadsdk.TTAdSdk

/** Ad switches: the ad placements are on once the ad SDK has started. */
object ADUtils {
    fun isSplashEnabled(): Boolean = TTAdSdk.isInitSuccess()
}
