/*
 * Runs the launch screen: on a first run it shows a consent dialog, and once consent is stored
 * under agree_agreement in SharedPrefs it loads device identifiers, optionally requests home data,
 * flushes reports and then opens MainActivity. The same preference is read by initData and
 * canSkipSplash and written by agreeAndInit, so consent must be saved before loadSplash tries to
 * navigate. The resumed flag is shared by onPause, onResume and jumpPage so that navigation only
 * happens while the screen is in the foreground. The home function list is observed for the whole
 * life of the activity and copied into HomeDataManager.
 */
package com.template.jzzp.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import ads.SplashAdHelper
import com.miguan.jzzp.R
import com.template.commonlibrary.base.AppConfig
import com.template.commonlibrary.base.AppInitializer
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.postDelayedOnLifecycle
import com.template.commonlibrary.viewmodel.HomeViewModel
import com.template.commonlibrary.base.HomeDataManager
import com.template.jzzp.MyApplication
import com.template.jzzp.activity.mine.MainActivity
import com.template.jzzp.ad.ADUtils
import com.template.jzzp.ad.OaidHelper
import com.template.jzzp.ad.SplashAd
import com.template.jzzp.view.NoUnderlineClickableSpan
import app.databinding.SplashActivityBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import prefs.SharedPrefs
import report.ReportManager

class SplashActivity : BaseActivity<SplashActivityBinding>(SplashActivityBinding::inflate) {

    private val viewModelLazy: HomeViewModel by viewModels()
    private var splashAd: SplashAd? = null
    private var shouldJump = false
    /**
     * Handshake flag between onResume and jumpPage: whichever of the two runs second performs the
     * navigation; jumpPage shows the trace.
     */
    private var resumed = false

    override fun initData(savedInstanceState: Bundle?) {
        // 启动页实例被重新带到前台时直接关闭
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        // With consent already stored the dialog is skipped; otherwise loadSplash waits until
        // agreeAndInit calls it.
        if (SharedPrefs.getBoolean("agree_agreement", false)) {
            loadSplash()
        } else {
            showPrivacyNotice()
        }
        // 观察首页功能列表，收到后同步写入 HomeDataManager
        getHomeViewModel().funcLiveData.observe(this) { items ->
            HomeDataManager.funcItems = items
        }
    }

    /**
     * Shows the dialog and makes both agreement titles clickable; cancel does not exit here but
     * switches the same dialog to a warning.
     */
    private fun showPrivacyNotice() {
        binding.agreementBackground.isVisible = true
        binding.permissionDialog.isVisible = true

        val protocolContent = "尊敬的用户，欢迎使用兼职直聘，保护您的个人信息对我们来说至关重要，请您仔细阅读《隐私政策》。包括 \n\n我们需要收集哪些信息\n我们如何使用您的个人信息\n我们如何使用Cookie技术\n我们如何共享、转让和公开披露您的个人信息\n我们如何存储和保护您的个人信息您控制个人信息的权利\n\n您可阅读《兼职直聘用户协议》和《兼职直聘隐私协议》了解详细信息。如果您同意，请点击同意按钮开始使用我们的服务"
        val protocolSpannableString = SpannableStringBuilder(protocolContent)
        val userProtocolString = "《兼职直聘用户协议》"
        val privacyProtocolString = "《兼职直聘隐私协议》"

        // indexOf returns the first occurrence of the ten-character bracketed title, so end is
        // start plus 10. SPAN_EXCLUSIVE_EXCLUSIVE stops the span from growing when text is
        // inserted at its edges. A title missing from the text would give -1, which setSpan
        // rejects.
        val startUserProtocol = protocolContent.indexOf(userProtocolString)
        val endUserProtocol = startUserProtocol + userProtocolString.length
        protocolSpannableString.setSpan(
            object : NoUnderlineClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(this@SplashActivity, "兼职直聘用户协议", "https://www.app-docs.example/jzzp-user.html")
                }
            },
            startUserProtocol,
            endUserProtocol,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Uses the same range as the click span, so the tinted text is exactly the clickable text.
        protocolSpannableString.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_62BF99)),
            startUserProtocol,
            endUserProtocol,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val startPrivacyProtocol = protocolContent.indexOf(privacyProtocolString)
        val endPrivacyProtocol = startPrivacyProtocol + privacyProtocolString.length
        protocolSpannableString.setSpan(
            object : NoUnderlineClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(this@SplashActivity, "兼职直聘隐私协议", "https://www.app-docs.example/jzzp-agreement.html")
                }
            },
            startPrivacyProtocol,
            endPrivacyProtocol,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        protocolSpannableString.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_62BF99)),
            startPrivacyProtocol,
            endPrivacyProtocol,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.agreementContentText.apply {
            text = protocolSpannableString
            // LinkMovementMethod routes touches on the TextView to the ClickableSpan objects;
            // without it the titles would not respond.
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding.cancelText.setOnClickListener { showExitWarning() }
        binding.agreeText.setOnClickListener { agreeAndInit() }
    }

    /**
     * Reuses the dialog views in place, replacing the title, the button labels and the body. Only
     * the meaning of cancel changes: it now closes the app.
     */
    private fun showExitWarning() {
        binding.titleText.text = "温馨提示"
        binding.agreeText.text = "同意并继续"
        binding.cancelText.text = "退出应用"

        val warningContent = "进入应用前，你需先同意《兼职直聘用户协议》和《兼职直聘隐私协议》，否则将退出应用。"
        val warningSpannableString = SpannableStringBuilder(warningContent)
        val userProtocolString = "《兼职直聘用户协议》"
        val privacyProtocolString = "《兼职直聘隐私协议》"

        val startUserProtocol = warningContent.indexOf(userProtocolString)
        val endUserProtocol = startUserProtocol + userProtocolString.length
        warningSpannableString.setSpan(
            object : NoUnderlineClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(this@SplashActivity, "兼职直聘用户协议", "https://www.app-docs.example/jzzp-user.html")
                }
            },
            startUserProtocol,
            endUserProtocol,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        warningSpannableString.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_62BF99)),
            startUserProtocol,
            endUserProtocol,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val startPrivacyProtocol = warningContent.indexOf(privacyProtocolString)
        val endPrivacyProtocol = startPrivacyProtocol + privacyProtocolString.length
        warningSpannableString.setSpan(
            object : NoUnderlineClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(this@SplashActivity, "兼职直聘隐私协议", "https://www.app-docs.example/jzzp-agreement.html")
                }
            },
            startPrivacyProtocol,
            endPrivacyProtocol,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        warningSpannableString.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_62BF99)),
            startPrivacyProtocol,
            endPrivacyProtocol,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.agreementContentText.apply {
            text = warningSpannableString
            movementMethod = LinkMovementMethod.getInstance()
        }

        // Finishes every activity through ActivityUtils rather than only this one.
        binding.cancelText.setOnClickListener { com.blankj.utilcode.util.ActivityUtils.finishAllActivities() }
        binding.agreeText.setOnClickListener { agreeAndInit() }
    }

    private fun agreeAndInit() {
        // The dialog is made invisible, not gone, which still makes isVisible false, so
        // onBackPressed stops blocking the back key.
        binding.agreementBackground.isGone = true
        binding.permissionDialog.isInvisible = true
        // Consent is saved before loadSplash because jumpPage checks it through canSkipSplash; in
        // the reverse order the first jump attempt would be refused.
        SharedPrefs.putBoolean("agree_agreement", true)
        AppInitializer.initOneKeyLogin(MyApplication.accessor.app)
        System.loadLibrary("msaoaidsec")
        MyApplication.accessor.app.onAgreementAccepted()
        loadSplash()
    }

    /** 是否可进入首页：页面处于前台且已同意协议 */
    private fun canSkipSplash(): Boolean {
        return resumed && SharedPrefs.getBoolean("agree_agreement", false)
    }

    private fun getHomeViewModel(): HomeViewModel {
        return viewModelLazy
    }

    /** 跳转首页：有开屏广告时先展示，再延迟进入首页 */
    private fun jumpPage() {
        if (!canSkipSplash()) {
            resumed = true
            return
        }
        // The ad is shown only when both the switch and an available ad allow it; navigation is
        // scheduled either way.
        if (ADUtils.isSplashEnabled() && SplashAdHelper.hasSplashAd(this)) {
            SplashAdHelper.showSplashAd(this)
        }
        // MainActivity starts one second later whether or not an ad was shown; finish keeps the
        // splash out of the back stack.
        postDelayedOnLifecycle(1000) {
            MainActivity.start(this@SplashActivity)
            finish()
        }
    }

    /**
     * Starts OAID loading, the home-data request in ToC mode and a report flush, then reaches
     * jumpPage either at once or after a 500 ms pause.
     */
    private fun loadSplash() {
        OaidHelper(OaidCallback()).load(this)
        if (AppHelper.isTocMode()) {
            getHomeViewModel().getFuncData()
        }
        ReportManager.getInstance().flush()
        if (shouldJump) {
            jumpPage()
        } else {
            // lifecycleScope cancels this coroutine when the activity is destroyed, so no jump
            // fires after that. The null check creates the SplashAd only once across repeated
            // calls.
            lifecycleScope.launch {
                delay(500)
                if (splashAd == null) splashAd = SplashAd()
                jumpPage()
            }
        }
    }

    override fun onBackPressed() {
        // 隐私弹窗显示时屏蔽返回键
        if (binding.permissionDialog.isVisible) return
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        // The check runs before resumed is set, so only a resume that follows a refused jumpPage
        // call navigates here.
        if (canSkipSplash()) jumpPage()
        resumed = true
    }

    /**
     * Persists a non-null OAID under key_oaid; vaid, ouid and isLimited are not stored, and an
     * error leaves any earlier value in place.
     */
    private class OaidCallback : OaidHelper.Callback {
        override fun onSuccess(
            oaid: String?,
            vaid: String?,
            ouid: String?,
            isLimited: Boolean
        ) {
            oaid?.let {
                if (AppConfig.isDebug()) {
                    "oaidGetSuccess:$oaid"
                }
                SharedPrefs.putString("key_oaid", it)
            }
        }

        override fun onError(errorCode: Int, errorMsg: String?) {
            if (AppConfig.isDebug()) {
                "errorCode:$errorCode errorMsg:$errorMsg"
            }
        }
    }
}
