/*
 * Loads the ad SDK's splash ad for the slot SPLASH_CODE_ID and, once it has rendered, lays its
 * view over the activity's content view until the ad closes. hasSplashAd reports only whether the
 * SDK has initialised. showSplashAd does all of the loading and showing, and a failed load or
 * render leaves the screen as it was.
 */
package ads

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk

/** Shows the ad SDK's splash ad over a screen's content. */
object SplashAdHelper {
    private const val SPLASH_CODE_ID = "jz_splash"

    /**
     * Reads only the SDK's init state; the activity argument is not used.
     */
    fun hasSplashAd(activity: Activity): Boolean = TTAdSdk.isInitSuccess()

    fun showSplashAd(activity: Activity) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        // The requested image size is the content view's size at the moment of this call.
        val slot = AdSlot.Builder().setCodeId(SPLASH_CODE_ID)
            .setImageAcceptedSize(content.width, content.height).build()
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(slot, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadSuccess(ad: CSJSplashAd) {}
            override fun onSplashLoadFail(error: CSJAdError) {}
            override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                // A screen that is already closing gets no splash view added to it.
                if (activity.isFinishing) return
                ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                    override fun onSplashAdShow(ad: CSJSplashAd) {}
                    override fun onSplashAdClick(ad: CSJSplashAd) {}
                    override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                        content.removeView(ad.splashView)
                    }
                })
                content.addView(ad.splashView)
            }

            override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) {}
        }, 3000)
    }
}
