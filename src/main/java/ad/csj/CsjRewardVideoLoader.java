/*
 * Loads a reward video ad from TTAdSdk and shows it as soon as it is cached, passing its show,
 * click, close, reward and failure events to the BaseAdLoader callbacks with the tag "csj". loadAd
 * checks the SDK and the activity, then requests the ad for mPlaceId. The request listener keeps
 * the result in rewardVideoAd and, once the ad is cached, calls showRewardVideo. showRewardVideo
 * attaches one listener for the first play and one for a replay, then shows the ad. Failures from
 * the SDK check, the request or playback are reported through loadFailed.
 */
package ad.csj;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.template.jzzp.AdLogger;
import com.template.jzzp.ad.ADDataBean;

import ads.BaseAdLoader;

//广告加载器

public class CsjRewardVideoLoader extends BaseAdLoader {

    private TTRewardVideoAd rewardVideoAd;


    public CsjRewardVideoLoader(ADDataBean.ListAd listAdBean) {
        super(listAdBean);
    }

    @Override
    public void loadAd(final Activity activity) {
        // An SDK that is not initialized counts as a failure, but a missing or finishing activity
        // just below returns without any callback, so the caller hears nothing in that case.
        if (!TTAdSdk.isInitSuccess()){
            loadFailed();
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AdLogger.log("TTCSJRewardVideoAd onLoadAd mPlaceId : " + mPlaceId);
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mPlaceId)
                .setOrientation(1)
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                loadFailed();
                AdLogger.log("TTCSJRewardVideoAd 激励视频广告请求失败：" + code +message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // This callback only stores the ad. Showing waits for the cached callback, which
                // stores the same kind of ad again and then shows it.
                rewardVideoAd = ad;
                AdLogger.log("TTCSJRewardVideoAd onRewardVideoAdLoad");
            }

            @Override
            public void onRewardVideoCached() {}

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                AdLogger.log("TTCSJRewardVideoAd onRewardVideoCached");
                rewardVideoAd = ad;
                // The activity captured by loadAd is used here, after the request has finished,
                // and is not checked again for finishing.
                showRewardVideo(activity);

            }

        });
    }


    /**
     * 展示广告
     */
    private void showRewardVideo(Activity activity) {
        // If no ad has been stored, a cache callback without a usable ad becomes a load failure
        // instead of a show.
        if (rewardVideoAd == null) {
            loadFailed();
            return;
        }

        // Only the ad's own close reports onAdClose; completion and skip are logged, and the close
        // follows them.
        rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                AdLogger.log("TTCSJRewardVideoAd onAdShow");
                CsjRewardVideoLoader.this.onAdShow("csj");
            }

            @Override
            public void onAdVideoBarClick() {
                AdLogger.log("TTCSJRewardVideoAd onAdVideoBarClick");
                onAdClick("csj");
            }

            @Override
            public void onAdClose() {
                AdLogger.log("TTCSJRewardVideoAd onAdClose");
                CsjRewardVideoLoader.this.onAdClose("csj");
            }

            //视频播放完成回调
            @Override
            public void onVideoComplete() {
                AdLogger.log("TTCSJRewardVideoAd onVideoComplete");
            }

            @Override
            public void onVideoError() {
                AdLogger.log("TTCSJRewardVideoAd onVideoError");
                // A playback error calls loadFailed even though the ad has loaded and may already
                // be on screen.
                loadFailed();

            }

            //奖励验证回调
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String message) {

            }

            @Override
            public void onSkippedVideo() {
                AdLogger.log("TTCSJRewardVideoAd onSkippedVideo");
            }

            // The reward is forwarded only when the SDK marks it valid; onRewardVerify is left
            // empty, so this is the only reward signal.
            @Override
            public void onRewardArrived(boolean isValid, int rewardType, Bundle bundle) {
                AdLogger.log("TTCSJRewardVideoAd onRewardArrived");
                if (isValid) {
                    CsjRewardVideoLoader.this.onRewardArrived("csj");
                }
            }
        });

        // The replay listener has the same shape as the first one. A replay therefore reports
        // show, click, close, valid reward and errors through the same callbacks with the tag
        // "csj", and only the "PlayAgain" log text tells the two apart.
        rewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                AdLogger.log("TTCSJRewardVideoAd PlayAgain onAdShow");
                CsjRewardVideoLoader.this.onAdShow("csj");
            }

            @Override
            public void onAdVideoBarClick() {
                AdLogger.log("TTCSJRewardVideoAd PlayAgain onAdVideoBarClick");
                onAdClick("csj");
            }

            @Override
            public void onAdClose() {
                AdLogger.log("TTCSJRewardVideoAd PlayAgain onAdClose");
                CsjRewardVideoLoader.this.onAdClose("csj");
            }

            //视频播放完成回调
            @Override
            public void onVideoComplete() {
                AdLogger.log("TTCSJRewardVideoAd PlayAgain onVideoComplete");
            }

            @Override
            public void onVideoError() {
                AdLogger.log("TTCSJRewardVideoAd PlayAgain onVideoError");
                loadFailed();

            }

            //奖励验证回调
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String message) {

            }

            @Override
            public void onSkippedVideo() {
                AdLogger.log("TTCSJRewardVideoAd PlayAgain onSkippedVideo");
            }

            @Override
            public void onRewardArrived(boolean isValid, int rewardType, Bundle bundle) {
                AdLogger.log("TTCSJRewardVideoAd PlayAgain onRewardArrived");
                if (isValid) {
                    CsjRewardVideoLoader.this.onRewardArrived("csj");
                }
            }
        });

        // Both listeners are attached before this call, so the events from showing the ad reach
        // them.
        rewardVideoAd.showRewardVideoAd(activity);
    }


}
