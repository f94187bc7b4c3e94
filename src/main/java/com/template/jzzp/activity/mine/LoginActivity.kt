/*
 * Runs a WeChat login screen. Tapping the login area sends a WeChat authorization request, but
 * only once the agreement box is ticked. The resulting code arrives as a WxLoginEvent through
 * EventBus; onLoginResult then shows loading and passes the code to MineViewModel. The
 * loginLiveData observer hides loading and, for a non-null result, saves the login info through
 * UserManager and leaves. When the screen is opened through startWithExpired, the old task is
 * cleared and an expiry toast is shown, so leaving reopens MainActivity.
 */
package com.template.jzzp.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.miguan.jzzp.R
import app.databinding.LoginBinding
import com.template.commonlibrary.base.AppConfig
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.entity.WxLoginEvent
import com.template.commonlibrary.manager.UserManager
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.commonlibrary.viewmodel.MineViewModel
import com.template.jzzp.activity.WebViewActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity<LoginBinding>(LoginBinding::inflate) {

    companion object LoginNavigator {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, LoginActivity::class.java)
            )
        }

        /**
         * This is an extension on Context. NEW_TASK plus CLEAR_TASK discards the existing task so
         * the login screen is its only activity, and the "from" extra is what initData checks to
         * set signInExpired.
         */
        fun Context.startWithExpired() {
            startActivity(
                Intent(this, LoginActivity::class.java)
                    .apply {
                        setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        putExtra("from", "signInExpires")
                    }
            )
        }
    }

    private val viewModel by viewModels<MineViewModel>()

    private var signInExpired = false

    /**
     * After an expired-session start no other activity is left in the task, so MainActivity is
     * started before finishing; otherwise finishing alone returns to whichever screen opened
     * login.
     */
    private fun backToMain() {
        if (signInExpired) {
            MainActivity.start(this)
        }
        finish()
    }

    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    override fun initData(saveInstanceState: Bundle?) {
        binding.titleBar.titleText.text = "登录"
        // Only the exact "signInExpires" extra from startWithExpired counts; a missing extra reads
        // as null and leaves the flag false.
        signInExpired = "signInExpires" == intent?.getStringExtra("from")
        if (signInExpired) ToastUtils.showShort("登录过期，请重新登录")
        viewModel.loginLiveData.observe(this) {
            hideLoading()
            // On a null result, loading is already hidden and the screen stays open, so the user
            // can try again.
            it ?: return@observe
            UserManager.saveLoginInfo(it)
            backToMain()
        }
    }

    /**
     * Back is routed through backToMain so an expired-session start still lands on MainActivity
     * instead of closing an otherwise empty task.
     */
    override fun onBackPressed() {
        backToMain()
    }

    override fun onLazyClick() {
        super.onLazyClick()
        setThrottledClickListeners(
            *arrayOf(
                binding.titleBar.backButton,
                binding.userAgreementText,
                binding.privacyPolicyText,
                binding.loginLayout
            )
        ) {
            when (it) {
                binding.titleBar.backButton -> backToMain()
                binding.userAgreementText -> WebViewActivity.start(
                    this,
                    resources.getString(R.string.str_user_agreement),
                    "https://www.app-site.example/jzzp-user.html"
                )

                binding.privacyPolicyText -> WebViewActivity.start(
                    this,
                    resources.getString(R.string.str_privacy_policy),
                    "https://www.app-site.example/jzzp-agreement.html"
                )

                binding.loginLayout -> {
                    // With the agreement box unticked, no WeChat request is sent and only the
                    // toast appears.
                    if (!binding.agreementCheck.isChecked) {
                        ToastUtils.showLong("请先勾选阅读协议")
                        return@setThrottledClickListeners
                    }
                    //通过WXAPIFactory工厂，获取IWXAPI的实例
                    val api = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, true)
                    //将应用的appId注册到微信
                    api.registerApp(AppConfig.wxAppId)

                    //发送授权登录信息
                    val req = SendAuth.Req()
                    //授权读取用户信息
                    req.scope = "snsapi_userinfo"
                    //自定义信息
                    req.state = "jzzp"
                    api.sendReq(req)
                }
            }
        }
    }


    /**
     * This runs on the main thread because it touches loading UI. The event's code goes to the
     * view model, whose answer comes back through the loginLiveData observer set up in initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginResult(loginEvent: WxLoginEvent) {
        showLoading()
        viewModel.getApploginData(loginEvent.code)
    }
}
