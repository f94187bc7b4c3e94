// Stand-in for the ad SDK (Pangle/CSJ): init + start mark the SDK initialised; getAdManager hands
// out the stand-in ad manager whose loads succeed only once the SDK is initialised.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static volatile TTAdConfig config;
    private static volatile boolean initSuccess;
    private static final TTAdManager MANAGER = new AdManagerStandIn();

    private TTAdSdk() {
    }

    /** Stores the config; the SDK counts as initialised only after start() as well. */
    public static boolean init(Context context, TTAdConfig adConfig) {
        if (context == null || adConfig == null) {
            return false;
        }
        config = adConfig;
        return true;
    }

    /**
     * Marks the SDK initialised (if init was called) and reports success, or reports failure
     * when init was not called; the callback is posted on the main thread.
     */
    public static void start(final Callback callback) {
        if (config == null) {
            AdStandIn.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.fail(AdStandIn.ERROR_NOT_INIT, "TTAdSdk.init was not called before start");
                    }
                }
            });
            return;
        }
        // Start succeeds as soon as init has been called and checks nothing about the app id,
        // whereas the real SDK's start can fail.
        initSuccess = true;
        AdStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.success();
                }
            }
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
