/*
 * Wraps the UMVerify helper for one-tap phone-number login through two calls that must run in
 * order. checkOneKeyLoginSupport creates verifyHelper with an environment listener and starts the
 * check. A result code of 600024 pre-fetches the number and builds loginReleaser; other results go
 * to staticsBlock. startLogin then prepares the releaser, installs the auth listener and asks for
 * a token. If startLogin runs before the check has created verifyHelper, every null-safe helper
 * call in it does nothing.
 */
package com.template.commonlibrary.onekeylogin

import com.template.commonlibrary.base.AppConfig
import com.template.commonlibrary.base.BaseActivity
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMPreLoginResultListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet

class UmengOneKeyLoginMgr {
    /**
     * Kept for logging, but no shown code reads it.
     */
    private val logTag = "UmengOneKeyLoginMgr"
    private var verifyHelper: UMVerifyHelper? = null
    private var checkEnvListener: UMTokenResultListener? = null
    private var authListener: UMTokenResultListener? = null

    /**
     * Created only after the environment check returns 600024; until then, prepare and release in
     * startLogin are no-ops.
     */
    private var loginReleaser: OneKeyLoginReleaser? = null
    /**
     * Starts true and is cleared only by the environment listener's onTokenFailed. isAvailable
     * therefore reports true before the check finishes, and also after a success callback with any
     * other code.
     */
    private var available = true
    /**
     * Receives the failure messages from startLogin's auth listener; it begins as a lambda that
     * ignores its argument.
     */
    private var logCallback: ((String) -> Unit) = {}

    private fun accelerateLogin(scrip: Int) {
        verifyHelper?.accelerateLoginPage(scrip, object : UMPreLoginResultListener {
            override fun onTokenSuccess(json: String) {
                if (AppConfig.isDebug()) {
                    "预取号 onTokenSuccess：$json"
                }
                // The pre-login listener is released on both success and failure, so it handles
                // only one result.
                verifyHelper?.releasePreLoginResultListener()
            }

            override fun onTokenFailed(vendor: String, json: String) {
                if (AppConfig.isDebug()) {
                    "预取号 onTokenFailed：$vendor"
                }
                verifyHelper?.releasePreLoginResultListener()
            }
        })
    }

    fun isAvailable(): Boolean {
        return available
    }

    fun checkOneKeyLoginSupport(
        baseActivity: BaseActivity<*>,
        staticsBlock: (String) -> Unit
    ) {
        checkEnvListener = object : UMTokenResultListener {
            override fun onTokenSuccess(s: String) {
                if (AppConfig.isDebug()) {
                    "校验是否支持一键登录 onTokenSuccess：$s"
                }
                try {
                    val umTokenRet = UMTokenRet.fromJson(s)
                    if ("600024" == umTokenRet.code) {
                        accelerateLogin(5000)
                        loginReleaser = OneKeyLoginReleaserFactory.create(baseActivity, verifyHelper)
                    } else {
                        staticsBlock("校验是否支持一键登录 onTokenSuccess：${s}")
                    }
                } catch (e: Exception) {
                    // A JSON parse failure is reported like a non-matching code and leaves
                    // available unchanged.
                    staticsBlock("校验是否支持一键登录 Exception：${e.message}")
                }
            }

            override fun onTokenFailed(s: String) {
                if (AppConfig.isDebug()) {
                    "校验是否支持一键登录 onTokenFailed：$s"
                }
                staticsBlock("校验是否支持一键登录 onTokenFailed：${s}")
                available = false
            }
        }
        // verifyHelper is assigned here, and every later helper call in this class depends on it.
        verifyHelper = UMVerifyHelper.getInstance(baseActivity, checkEnvListener)
        verifyHelper?.checkEnvAvailable(2)
    }

    fun startLogin(
        baseActivity: BaseActivity<*>,
        phoneHint: String?,
        blockFail: () -> Unit,
        blockSuccess: (String) -> Unit
    ) {
        // phoneHint is passed on before the page is requested, so the releaser is ready when the
        // page appears.
        loginReleaser?.prepare(phoneHint)
        authListener = object : UMTokenResultListener {
            override fun onTokenSuccess(s: String) {
                if (AppConfig.isDebug()) {
                    "拉取授权页 onTokenSuccess：$s"
                }
                try {
                    val tokenRet = UMTokenRet.fromJson(s)
                    when (tokenRet.code) {
                        "600000" -> {
                            val token = tokenRet.token
                            // The token is delivered before the page is closed and the releaser is
                            // released.
                            blockSuccess.invoke(token)
                            verifyHelper?.quitLoginPage()
                            loginReleaser?.release()
                        }
                        "600001" -> {
                            // 该返回码不做处理
                        }
                        else -> {
                            // Any code other than 600000 or 600001 reports a failure but leaves
                            // the page open here.
                            logCallback("拉取授权页 onTokenSuccess：${s}")
                            blockFail()
                        }
                    }
                } catch (e: Exception) {
                    logCallback("拉取授权页 onTokenSuccess exception：${e.message}")
                    blockFail()
                }
            }

            override fun onTokenFailed(s: String) {
                if (AppConfig.isDebug()) {
                    "拉取授权页 onTokenFailed：$s"
                }
                try {
                    val tokenRet = UMTokenRet.fromJson(s)
                    // Code 700000 suppresses the failure callback. Every outcome, including a
                    // parse exception, still quits the page and releases the releaser below.
                    if ("700000" != tokenRet.code) {
                        logCallback("拉取授权页 onTokenFailed：${s}")
                        blockFail()
                    }
                } catch (e: Exception) {
                    logCallback("拉取授权页 onTokenFailed exception：${e.message}")
                    blockFail()
                }
                verifyHelper?.quitLoginPage()
                loginReleaser?.release()
            }
        }
        // The listener is attached before the token request so that the request's results reach
        // it.
        verifyHelper?.setAuthListener(authListener)
        verifyHelper?.getLoginToken(baseActivity, 5000)
    }
}
