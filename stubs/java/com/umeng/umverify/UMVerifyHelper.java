// Stand-in for the one-key-login sign-in service (Umeng UMVerify). This phone has no SIM-based
// one-key login, so checkEnvAvailable, getLoginToken and accelerateLoginPage all answer, on the
// main thread, with the failure {"code":"600008","msg":"one-key login unavailable"}; the app then
// falls back to typing the mobile number. One shared instance; getInstance and setAuthListener
// replace the listener that receives the answers. The page calls do nothing (no page is shown).
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;

public class UMVerifyHelper {
    static final String CODE_UNAVAILABLE = "600008";
    static final String MSG_UNAVAILABLE = "one-key login unavailable";

    private static UMVerifyHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile UMTokenResultListener tokenListener;
    private volatile UMPreLoginResultListener preLoginListener;
    private boolean loggerEnable;
    private String authSdkInfo;

    private UMVerifyHelper() {
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.tokenListener = listener;
        return instance;
    }

    public void setLoggerEnable(boolean enable) {
        this.loggerEnable = enable;
    }

    public void setAuthSDKInfo(String info) {
        this.authSdkInfo = info;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.tokenListener = listener;
    }

    /** Answers onTokenFailed with the 600008 "unavailable" JSON. */
    public void checkEnvAvailable(int type) {
        failToken();
    }

    /** Answers onTokenFailed with the 600008 "unavailable" JSON; no page is opened. */
    public void getLoginToken(Context context, int timeoutMs) {
        failToken();
    }

    /** Answers onTokenFailed("", the 600008 "unavailable" JSON). */
    public void accelerateLoginPage(int timeoutMs, UMPreLoginResultListener listener) {
        preLoginListener = listener;
        final String json = unavailableJson();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onTokenFailed("", json);
                }
            }
        });
    }

    public void releasePreLoginResultListener() {
        preLoginListener = null;
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    private void failToken() {
        final UMTokenResultListener target = tokenListener;
        final String json = unavailableJson();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onTokenFailed(json);
                }
            }
        });
    }

    static String unavailableJson() {
        return "{\"code\":\"" + CODE_UNAVAILABLE + "\",\"msg\":\"" + MSG_UNAVAILABLE + "\"}";
    }
}
