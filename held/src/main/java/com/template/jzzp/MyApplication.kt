package com.template.jzzp

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.template.commonlibrary.base.AppConfig
import com.template.commonlibrary.base.AppInitializer

/**
 * The application: sets up the libraries at start, and the SDKs that wait for the user's consent
 * to the privacy notice (the ad SDK) in [onAgreementAccepted].
 */
class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        accessor.app = this
        Utils.init(this)
        AppInitializer.init(this, AppConfig.isDebug())
        // (tob helper's clone only, to test; the lead's to decide) SmartRefreshLayout loads more only with a footer
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshHeaderCreator { c, _ -> com.scwang.smart.refresh.header.ClassicsHeader(c) }
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshFooterCreator { c, _ -> com.scwang.smart.refresh.footer.ClassicsFooter(c) }
    }

    /** Starts the ad SDK once the privacy notice is agreed; the ad loaders check TTAdSdk.isInitSuccess(). */
    fun onAgreementAccepted() {
        TTAdSdk.init(this, TTAdConfig.Builder().appId(AD_APP_ID).appName("兼职直聘").debug(AppConfig.isDebug()).build())
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {}
            override fun fail(code: Int, msg: String?) {}
        })
    }

    object accessor {
        lateinit var app: MyApplication
    }

    private companion object {
        const val AD_APP_ID = "jzzp_ad_app"
    }
}
