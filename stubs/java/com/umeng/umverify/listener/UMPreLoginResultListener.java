// Stand-in for the one-key-login sign-in service (Umeng UMVerify): receives the answer of
// accelerateLoginPage (number prefetch), with the carrier name and a JSON result.
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
