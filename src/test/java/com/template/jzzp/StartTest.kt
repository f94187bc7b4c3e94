/*
 * Drives the app's start under Robolectric and checks the privacy notice and its agreement links,
 * refusing, agreeing, a later start, employer mode, the splash after returning from the
 * background, and how raw server calls fail. Each test launches its own AppDriver. The stored
 * "agree_agreement" flag decides whether the notice shows, so tests that skip it either tap
 * "tv_agree" or set the flag before launching. The last test calls ApiRequest directly and swaps
 * the server URL held in a system property.
 */
package com.template.jzzp

import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.template.commonlibrary.base.HomeDataManager
import com.template.commonlibrary.http.ApiRequest
import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.utils.AppHelper
import com.template.jzzp.activity.SplashActivity
import com.template.jzzp.activity.WebViewActivity
import com.template.jzzp.activity.HotSplashActivity
import com.template.jzzp.activity.mine.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import prefs.SharedPrefs

/** The app's start: privacy notice, consent, the main screen in each mode, and the start's server call. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {

    /**
     * Fails with a cast error if no view with the id name tv_title is found or it is not a
     * TextView.
     */
    private fun AppDriver.titleText() = (find("tv_title") as TextView).text.toString()

    @Test
    fun firstStartShowsTheNoticeWhoseLinksOpenTheAgreements() {
        val driver = AppDriver().launch()
        assertTrue(driver.find("dialog_permission")!!.isShown)
        // This text belongs to a link inside the notice, so the driver's tap, which also matches
        // link texts, opens the agreement page.
        driver.tap("《兼职直聘用户协议》")
        assertTrue(driver.current is WebViewActivity)
        assertEquals("兼职直聘用户协议", driver.titleText())
        driver.back().tap("《兼职直聘隐私协议》")
        assertEquals("兼职直聘隐私协议", driver.titleText())
        // The first back leaves the agreement page. The second one, pressed on the notice, must
        // not close the splash screen.
        driver.back().back()
        assertTrue("back is blocked while the notice shows", driver.current is SplashActivity)
    }

    @Test
    fun refusingTwiceLeavesTheApp() {
        // A first refusal does not leave the app; it opens a second prompt with its own title.
        val driver = AppDriver().launch().tap("tv_cancel")
        assertEquals("温馨提示", driver.titleText())
        assertTrue(driver.current is SplashActivity)
        driver.tap("退出应用")
        // A null current activity means no activity is left, the same test StartApp uses to end
        // its loop.
        assertNull(driver.current)
        assertFalse(SharedPrefs.getBoolean("agree_agreement", false))
    }

    @Test
    fun agreeingStartsTheSdksLoadsTheFunctionListAndOpensTheJobSeekersMainScreen() {
        val driver = AppDriver().launch().tap("tv_agree")
        assertTrue(SharedPrefs.getBoolean("agree_agreement", false))
        // Agreeing is also what initialises the ad SDK.
        assertTrue(TTAdSdk.isInitSuccess())
        assertTrue(driver.current is MainActivity)
        assertTrue(driver.find("bottom_navigation_toc")!!.isShown)
        // Job-seeker mode is the default after agreeing, so its bar shows and the employer bar is
        // hidden.
        assertFalse(driver.find("bottom_navigation_tob")!!.isShown)
        // the server's items, without the hidden one (areaCode 0), by areaCode
        assertEquals(
            listOf("求职攻略", "日结兼职", "小程序找工作", "直播招聘", "活动海报"),
            HomeDataManager.funcItems!!.map { it.iconTitle })
    }

    @Test
    fun aLaterStartSkipsTheNotice() {
        // This must be set before launch, because the splash reads the flag when it starts.
        SharedPrefs.putBoolean("agree_agreement", true)
        val driver = AppDriver().launch()
        assertTrue(driver.current is MainActivity)
        assertFalse(driver.texts().contains("同意"))
    }

    @Test
    fun startingInEmployerModeShowsTheEmployersBar() {
        val driver = AppDriver().launch().tap("tv_agree")
        val main = driver.current!!
        // Passing false here switches the app to employer mode, as the isTocMode check below
        // confirms.
        MainActivity.start(main, main, false)
        driver.settle()
        assertFalse(AppHelper.isTocMode())
        // MainActivity is started again as a new instance rather than reused.
        assertTrue(driver.current is MainActivity && driver.current !== main)
        assertTrue(driver.find("bottom_navigation_tob")!!.isShown)
        assertFalse(driver.find("bottom_navigation_toc")!!.isShown)
        assertTrue("the applicants tab", driver.find("sort_spinner")!!.isShown)
    }

    @Test
    fun comingBackFromTheBackgroundShowsTheSplashAdUntilItIsSkipped() {
        val driver = AppDriver().launch().tap("tv_agree")
        // Leaving for the home screen and reopening the app puts a HotSplashActivity in front.
        driver.home().reopen()
        val splash = driver.current!!
        assertTrue(splash is HotSplashActivity)
        splash.onBackPressed()
        assertFalse("back is blocked", splash.isFinishing)
        driver.home().reopen() // the splash screen itself coming back shows no second one
        assertTrue(driver.tap("跳过").current is MainActivity)
    }

    @Test
    fun serverErrorsAndUnreachableServersBecomeErrors() {
        AppDriver.server
        val answer = runBlocking { ApiRequest.request(JobApiService::class.java) { getUserInfo() } }
        assertEquals(401, (answer as ApiResult.Error).code)
        val url = System.getProperty("app.server.url")
        // Nothing listens on port 1 of the loopback address, so the connection fails. ApiRequest
        // reports a failure like that as code -1.
        System.setProperty("app.server.url", "http://127.0.0.1:1/")
        try {
            val failed = runBlocking { ApiRequest.request(JobApiService::class.java) { getRecommendFuncItems() } }
            assertEquals(-1, (failed as ApiResult.Error).code)
        } finally {
            System.setProperty("app.server.url", url)
        }
    }
}
