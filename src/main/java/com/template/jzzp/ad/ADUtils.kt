package com.template.jzzp.ad

import ad.csj.CsjRewardVideoLoader
import ad.csj.CsjTemplateAdLoader
import ads.AdConfig
import ads.AdListener
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.template.jzzp.AdLogger

/**
 * Ad switches and ad loading. The ads, and the parts of the app they pay for (the earn centre, the
 * browse task, the recommended jobs), are on once the ad SDK has started.
 */
object ADUtils {
    /**
     * Every switch here rests on the same SDK test, so they all turn on and off together.
     */
    fun isSplashEnabled(): Boolean = TTAdSdk.isInitSuccess()

    fun isAdEnabled(): Boolean = TTAdSdk.isInitSuccess()

    fun isEarnEnabled(): Boolean = isAdEnabled()

    fun isRecommendEnabled(): Boolean = isAdEnabled()

    fun isViewTaskEnabled(): Boolean = isAdEnabled()

    /**
     * Loads the template ad of [adConfig] into [adContainer]; [failCallBack] runs when there is no ad
     * or the user closes it, so the caller can empty the container. [title] names the place in the log.
     */
    fun loadAd(context: Activity?, adContainer: ViewGroup, adConfig: AdConfig, title: String, failCallBack: () -> Unit) {
        AdLogger.log("loadAd $title codeId: ${adConfig.codeId} style: ${adConfig.style}")
        // A missing activity counts as "no ad", so the caller's clean-up still runs.
        if (context == null) {
            failCallBack()
            return
        }
        CsjTemplateAdLoader(adConfig.toListAd()).apply {
            setContainer(adContainer)
            // A user close is passed to failCallBack as well, so the caller empties the container
            // either way; rewards are ignored for template ads.
            setAdListener(listenerOf(failCallBack, {}, failCallBack))
        }.loadAd(context)
    }

    /**
     * Loads and plays the reward video of [adConfig]: [failCallBack] when there is none,
     * [rewardCallBack] when the user has earned the reward, [closeCallBack] when it closes.
     */
    fun showRewardVideo(
        activity: Activity?,
        adConfig: AdConfig,
        failCallBack: () -> Unit,
        rewardCallBack: () -> Unit,
        closeCallBack: () -> Unit
    ) {
        AdLogger.log("showRewardVideo codeId: ${adConfig.codeId} type: ${adConfig.type}")
        if (activity == null) {
            failCallBack()
            return
        }
        CsjRewardVideoLoader(adConfig.toListAd()).apply {
            // The reward comes only through onRewardArrived; closing or skipping alone never calls
            // rewardCallBack.
            setAdListener(listenerOf(failCallBack, rewardCallBack, closeCallBack))
        }.loadAd(activity)
    }

    private fun AdConfig.toListAd() = ADDataBean.ListAd().also {
        it.placeId = codeId
        it.width = width
        it.height = height
    }

    private fun listenerOf(onFail: () -> Unit, onReward: () -> Unit, onClose: () -> Unit) = object : AdListener {
        override fun onAdLoaded(source: String) {}
        override fun onAdExposed(view: View) {}
        override fun onAdClicked(source: String?) {}
        override fun onAdClosed(source: String) = onClose()
        // A skip counts as a close, so closeCallBack runs whether the video ended or was skipped.
        override fun onAdSkipped(source: String) = onClose()
        override fun onError() = onFail()
        override fun onRewardArrived(source: String) = onReward()
    }
}
