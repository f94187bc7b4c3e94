package com.template.jzzp.ad

import ads.AdConfig
import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

// TEMP (earn helper's clone only): the detail helper writes the real one.
object ADUtils {
    fun isSplashEnabled(): Boolean = TTAdSdk.isInitSuccess()
    fun isEarnEnabled(): Boolean = TTAdSdk.isInitSuccess()
    fun loadBanner(activity: Activity, container: ViewGroup, config: AdConfig, title: String, fail: () -> Unit) {}
    fun showRewardVideo(activity: Activity?, config: AdConfig, onFail: () -> Unit, onReward: () -> Unit, onClose: () -> Unit) {
        if (activity == null || !TTAdSdk.isInitSuccess()) { onFail(); return }
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(AdSlot.Builder().setCodeId(config.position).build(),
            object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String?) = onFail()
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {}
                override fun onRewardVideoCached() {}
                override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                    ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdShow() {}
                        override fun onAdVideoBarClick() {}
                        override fun onAdClose() = onClose()
                        override fun onVideoComplete() {}
                        override fun onVideoError() = onFail()
                        override fun onRewardVerify(a: Boolean, b: Int, c: String?, d: Int, e: String?) {}
                        override fun onSkippedVideo() {}
                        override fun onRewardArrived(isValid: Boolean, rewardType: Int, extraInfo: Bundle?) = onReward()
                    })
                    ad.showRewardVideoAd(activity)
                }
            })
    }
}
