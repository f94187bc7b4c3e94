/*
 * Sets up app-wide services once at startup. init stores the context, starts the database,
 * installs a debug logger only in debug builds, and then configures image loading and the default
 * toast style. One-key login is set up separately through initOneKeyLogin, which initializes
 * analytics first and then configures the verification helper from AppConfig.
 */
package com.template.commonlibrary.base

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.template.commonlibrary.R
import com.template.commonlibrary.imgloader.GlobalImageLoader
import com.template.commonlibrary.utils.AnalyticsUtils
import com.template.commonlibrary.utils.DimenUtils
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import database.DbManager
import logging.Logger

/**
 * 项目全局初始化器，负责各种三方库的初始化
 */
@SuppressLint("StaticFieldLeak")
object AppInitializer {
    /**
     * Set first in init, so reading it before init has run throws. It keeps a context in a static
     * object.
     */
    lateinit var appContext: Context

    /**
     * 初始化项目所需的基础和第三方库
     */
    fun init(context: Context, isDebug: Boolean) {
        appContext = context
        initSdkCore(context)
        if (isDebug) {
            Logger.install(Logger.DebugLogger())
        }
        initImageLoader()
        initToast()
    }

    /**
     * 一键登录需要单独初始化
     */
    fun initOneKeyLogin(context: Context) {
        initUmVerify(context)
    }

    private fun initImageLoader() {
        // The same drawable is passed for both image arguments. DiskCacheStrategy.ALL lets Glide
        // cache both the source and the transformed image.
        GlobalImageLoader.init(R.drawable.default_image, R.drawable.default_image, DiskCacheStrategy.ALL)
    }

    private fun initSdkCore(context: Context) {
        DbManager.init(context)
    }

    private fun initToast() {
        // Toasts sit at the bottom center, raised by dp_150, with the fractional pixels dropped by
        // toInt.
        ToastUtils.getDefaultMaker().setBgResource(R.drawable.toast_bg)
            .setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, DimenUtils.getDimension(R.dimen.dp_150).toInt())
            .setTextColor(Color.WHITE).setTextSize(14)
    }

    /**
     * 初始化一键登录相关的配置
     */
    private fun initUmVerify(context: Context) {
        AnalyticsUtils.init(context)
        val helper = UMVerifyHelper.getInstance(context, TokenListener())
        //设置日志开关
        helper.setLoggerEnable(AppConfig.loggerEnable)
        //设置鉴权密钥
        helper.setAuthSDKInfo(AppConfig.authSdkInfo)
    }

    internal class TokenListener : UMTokenResultListener {
        override fun onTokenFailed(failInfo: String) {
        }

        override fun onTokenSuccess(resultInfo: String) {
        }
    }

}
