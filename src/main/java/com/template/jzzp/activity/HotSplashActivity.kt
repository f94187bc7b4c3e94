/*
 * Shows a "splash" ad in the activity's ad container after a short delay, and finishes the
 * activity once the ad is closed or fails to load. Loading starts from initData and runs in
 * lifecycleScope, and only the close and error callbacks end the page.
 */
package com.template.jzzp.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding.ActivityHotSplashBinding
import com.template.commonlibrary.base.BaseActivity
import com.template.jzzp.ad.SplashAd
import ads.AdConfig
import ads.AdListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 热启动时展示开屏广告的过渡页。
 *
 * 广告关闭或加载失败后结束本页。
 */
class HotSplashActivity :
    BaseActivity<ActivityHotSplashBinding>(
        ActivityHotSplashBinding::inflate
    ) {

    /**
     * Created on the first load and reused if loadSplash runs again.
     */
    private var splashAd: SplashAd? = null

    override fun initData(savedInstanceState: Bundle?) {
        loadSplash()
    }

    private fun finishSplash() {
        finish()
    }

    private fun loadSplash() {
        // 延迟 150 毫秒后再加载开屏广告。
        lifecycleScope.launch {
            // Because this coroutine belongs to lifecycleScope, destroying the activity during the
            // wait cancels it before any ad request starts.
            delay(150)

            if (splashAd == null) {
                splashAd = SplashAd()
            }

            splashAd?.loadAd(
                this@HotSplashActivity,
                AdConfig.Builder()
                    .setContainer(binding.adContainer)
                    .setType("splash")
                    .build(),
                object : AdListener {
                    override fun onAdLoaded(source: String) {}

                    override fun onAdExposed(view: View) {}

                    override fun onAdClicked(source: String?) {}

                    override fun onAdClosed(source: String) {
                        finishSplash()
                    }

                    // A skip alone does not finish the page.
                    override fun onAdSkipped(source: String) {}

                    override fun onError() {
                        // 加载失败时关闭页面。
                        finishSplash()
                    }
                }
            )
        }
    }

    /**
     * Without the super call, back presses leave the user on this page until the ad closes or
     * errors.
     */
    @Suppress("DeprecatedCallableAddReplaceWith", "MissingSuperCall")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // 屏蔽返回键
    }

}
