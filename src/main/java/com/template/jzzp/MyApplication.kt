package com.template.jzzp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.util.Log
import com.blankj.utilcode.util.Utils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.template.commonlibrary.base.AppConfig
import com.template.commonlibrary.base.AppInitializer
import com.template.jzzp.activity.CrashActivity
import com.template.jzzp.activity.HotSplashActivity
import com.template.jzzp.activity.SplashActivity
import com.template.jzzp.ad.ADUtils
import prefs.SharedPrefs

/**
 * The application: sets up the libraries at start, and the SDKs that wait for the user's consent
 * to the privacy notice (the ad SDK) in [onAgreementAccepted]. An uncaught exception opens
 * CrashActivity with the error, and the crashed process ends. When the app comes back to the
 * foreground from the background, HotSplashActivity shows the splash ad (a warm start).
 */
class MyApplication : Application() {
    /** This app's activities that are started (visible); none means the app is in the background. */
    private var startedActivities = 0
    private var wasInBackground = false

    override fun onCreate() {
        super.onCreate()
        // Set first, so anything started later in onCreate can already reach the app.
        accessor.app = this
        // Must run before AppInitializer and anything else that calls Utils.getApp().
        Utils.init(this)
        AppInitializer.init(this, AppConfig.isDebug())
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        // a later start: the user agreed before, so the SDKs that wait for consent start now
        if (SharedPrefs.getBoolean("agree_agreement", false)) {
            // Started before onAgreementAccepted, the same order as in the first-consent flow.
            AppInitializer.initOneKeyLogin(this)
            onAgreementAccepted()
        }
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // Only the first start after the count reached zero can open the splash, and only
                // if the app really went to the background. The splash screens themselves never
                // trigger it.
                if (startedActivities++ == 0 && wasInBackground && activity !is SplashActivity &&
                    activity !is HotSplashActivity && ADUtils.isSplashEnabled()
                ) {
                    // Started from the activity that is coming up, so the splash shows on top of
                    // it in the same task.
                    activity.startActivity(Intent(activity, HotSplashActivity::class.java))
                }
                // Cleared on every start, so one trip to the background gives at most one splash.
                wasInBackground = false
            }

            override fun onActivityStopped(activity: Activity) {
                // A stop caused by rotation or another configuration change is not counted as
                // going to the background.
                if (--startedActivities == 0 && !activity.isChangingConfigurations) wasInBackground = true
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // This replaces the default handler, so the system crash dialog never appears. The process
        // is killed right after CrashActivity is requested.
        Thread.setDefaultUncaughtExceptionHandler { _, error ->
            CrashActivity.start(this, Log.getStackTraceString(error))
            Process.killProcess(Process.myPid())
        }
    }

    /** Starts the ad SDK once the privacy notice is agreed; the ad loaders check TTAdSdk.isInitSuccess(). */
    fun onAgreementAccepted() {
        // init must come before start. The start result is ignored here, and the ad loaders check
        // TTAdSdk.isInitSuccess() themselves.
        TTAdSdk.init(this, TTAdConfig.Builder().appId(AD_APP_ID).appName("兼职直聘").debug(AppConfig.isDebug()).build())
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {}
            override fun fail(code: Int, msg: String?) {}
        })
    }

    object accessor {
        /**
         * Reading this before onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var app: MyApplication
    }

    private companion object {
        const val AD_APP_ID = "jzzp_ad_app"
    }
}
