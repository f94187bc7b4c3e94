// Stand-in for the ad SDK (Pangle/CSJ): the ad loader. Every load answers on the main thread with
// a stand-in ad, or with an error when the SDK is not initialised or the slot's code id is empty.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

final class AdNativeStandIn implements TTAdNative {
    private final Context context;

    AdNativeStandIn(Context context) {
        this.context = context;
    }

    @Override
    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        AdStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                CSJAdError error = AdStandIn.checkSlot(adSlot);
                if (error != null) {
                    listener.onError(error.getCode(), error.getMsg());
                    return;
                }
                TTRewardVideoAd ad = new RewardVideoAdStandIn();
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        });
    }

    @Override
    public void loadNativeExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
        AdStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                CSJAdError error = AdStandIn.checkSlot(adSlot);
                if (error != null) {
                    listener.onError(error.getCode(), error.getMsg());
                    return;
                }
                int count = Math.max(1, adSlot.getAdCount());
                List<TTNativeExpressAd> ads = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    ads.add(new NativeExpressAdStandIn(context, adSlot));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    /** Answers at once (well within timeoutMs): load success, then render success. */
    @Override
    public void loadSplashAd(final AdSlot adSlot, final CSJSplashAdListener listener, int timeoutMs) {
        // timeoutMs is never read here, unlike the real SDK, which reports onSplashLoadFail when
        // the splash is not loaded within that time.
        AdStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                CSJAdError error = AdStandIn.checkSlot(adSlot);
                if (error != null) {
                    listener.onSplashLoadFail(error);
                    return;
                }
                CSJSplashAd ad = new SplashAdStandIn(context, adSlot);
                listener.onSplashLoadSuccess(ad);
                listener.onSplashRenderSuccess(ad);
            }
        });
    }
}
