package com.template.jzzp.ad

import ads.AdConfig
import ads.AdListener
import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk

/** A splash ad of the ad SDK; SplashActivity keeps one while it waits to open the main screen. */
class SplashAd {
    /**
     * Loads the splash ad into [adConfig]'s container and reports to [listener]: closed (by the
     * user, a skip or the countdown) or an error when there is no ad.
     */
    fun loadAd(activity: Activity, adConfig: AdConfig, listener: AdListener) {
        val container = adConfig.container
        // Without a container or a started SDK the error is reported at once, so the splash screen
        // can move on.
        if (container == null || !TTAdSdk.isInitSuccess()) {
            listener.onError()
            return
        }
        // An empty code id falls back to "jz_splash".
        val slot = AdSlot.Builder().setCodeId(adConfig.codeId.ifEmpty { "jz_splash" })
            .setImageAcceptedSize(container.width, container.height).build()
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(slot, object : TTAdNative.CSJSplashAdListener {
            // Nothing is reported on load; onAdLoaded comes only once the ad has rendered and sits
            // in the container.
            override fun onSplashLoadSuccess(ad: CSJSplashAd) {}
            override fun onSplashLoadFail(error: CSJAdError) = listener.onError()
            override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) = listener.onError()
            override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                    override fun onSplashAdShow(ad: CSJSplashAd) = listener.onAdExposed(ad.splashView)
                    override fun onSplashAdClick(ad: CSJSplashAd) = listener.onAdClicked(SOURCE)
                    override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) = listener.onAdClosed(SOURCE)
                })
                // Clears any earlier view so only this ad shows.
                container.removeAllViews()
                container.addView(ad.splashView)
                listener.onAdLoaded(SOURCE)
            }
        }, 3000)
    }

    private companion object {
        const val SOURCE = "csj"
    }
}
