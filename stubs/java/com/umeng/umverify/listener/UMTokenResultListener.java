// Stand-in for the one-key-login sign-in service (Umeng UMVerify): receives the JSON answers of
// checkEnvAvailable and getLoginToken.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
