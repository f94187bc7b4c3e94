/*
 * Robolectric tests that drive the whole app through AppDriver. They tap and type into views found
 * by resource name or visible text, then check the current screen, the UserManager state, the
 * stored preferences, toasts and the test server's answers fetched with api. Every test starts
 * signed out with agree_agreement stored as true. After each test, every open screen is finished.
 * The first group follows complete user journeys, and the second checks refusals, gates and
 * version rules.
 */
package com.template.jzzp

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.template.commonlibrary.entity.LoginInfoBean
import com.template.commonlibrary.entity.UserInfoBean
import com.template.commonlibrary.http.ApiRequest
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.manager.UserManager
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.JsonXmlUtils
import com.template.commonlibrary.viewmodel.MineViewModel
import com.template.jzzp.activity.AddJdActivity
import com.template.jzzp.activity.JobStatusActivity
import com.template.jzzp.activity.ShowImageActivity
import com.template.jzzp.activity.WebViewActivity
import com.template.jzzp.activity.mine.AccountActivity
import com.template.jzzp.activity.mine.LoginActivity
import com.template.jzzp.activity.mine.MainActivity
import com.template.jzzp.activity.mine.PostJdChooseTypeActivity
import com.template.jzzp.activity.mine.SwitchModeActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import prefs.SharedPrefs
import java.io.File

/** Sign-in, the Mine tab, the résumé, the account, the mode switch, the app update and the info pages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountTest {
    /**
     * Launched anew for each test. Its find, tap, type, back and settle calls act on its current
     * screen.
     */
    private lateinit var driver: AppDriver

    @Before
    fun startSignedOut() {
        // UserManager and WXStandIn are singletons that outlive one test's app
        UserManager.clearAll()
        // WXStandIn.sent collects the requests the app sends through it, so checks such as last
        // and none see only this test's requests.
        WXStandIn.sent.clear()
        // Written before launch, so the app reads the flag as true from its first screen.
        SharedPrefs.putBoolean("agree_agreement", true)
        driver = AppDriver().launch()
    }

    @After
    fun closeEverything() {
        // screens left open would stay registered with EventBus and answer the next test's events
        repeat(20) { driver.current?.finish() ?: return; driver.settle(100) }
    }

    /**
     * Reads the shown text of the view with this resource name, which must be a TextView.
     */
    private fun AppDriver.text(name: String) = (find(name) as TextView).text.toString()

    private fun AppDriver.mine() = tap("nav_mine")

    /** From the Mine tab: the header opens sign-in, where the box is ticked and WeChat answers. */
    private fun AppDriver.signIn(): AppDriver = tap("iv_topbg").tap("check_agreement").tap("ll_login")

    /** Taps the view named [name] in the dialog shown last (dialogs have windows of their own). */
    private fun tapInDialog(name: String) {
        val dialog = ShadowDialog.getLatestDialog()
        // The id is resolved from its name at run time. The !! below fails the test when the
        // dialog has no such view.
        val id = dialog.context.resources.getIdentifier(name, "id", dialog.context.packageName)
        dialog.findViewById<View>(id)!!.performClick()
        // Lets the work started by the click finish before the test asserts.
        driver.settle()
    }

    // ---- the jobs ----

    @Test
    fun signingInWithWeChatKeepsTheTokenAndSendsItWithLaterRequests() {
        // The driver's tap also accepts a visible label instead of a resource name.
        driver.mine().tap("点击登录") // a label over the header, which takes the tap
        assertTrue(driver.current is LoginActivity)
        driver.tap("check_agreement").tap("ll_login")
        // Tapping ll_login sent exactly this auth request, with the scope checked here.
        assertEquals("snsapi_userinfo", (WXStandIn.sent.last() as SendAuth.Req).scope)
        assertTrue(driver.current is MainActivity)
        assertTrue(UserManager.isLoggedIn)
        assertEquals("微信用户", driver.text("tv_login"))
        // The server answers with the signed-in user's id only if the stored token travels with
        // the request.
        val user = api { getUserInfo() }
        assertEquals(UserManager.user!!.id, user!!.id)
        // The user info saved in preferences includes the token.
        assertTrue(SharedPrefs.getString("key_user_info", "").contains(UserManager.token!!))
    }

    @Test
    fun theMineTabShowsTheUserTheResumeStateTheCountsAndTheLinks() {
        driver.mine()
        assertEquals("点击登录", driver.text("tv_login"))
        assertEquals("待完善简历", driver.text("tv_jd"))
        val app = RuntimeEnvironment.getApplication()
        // The version label must equal the installed versionName, or be empty when that is null.
        assertEquals(app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: "", driver.text("tv_version"))

        driver.signIn()
        // Runs the suspending requests to completion before the next tap, seeding one résumé and
        // one application on the server.
        runBlocking { // a résumé, then an application (the job detail's 报名)
            ApiRequest.request(JobApiService::class.java) {
                editUser(JsonXmlUtils.mapToJsonRequestBody(mapOf("userName" to "李雷", "mobile" to "13912345678")))
            }
            ApiRequest.request(JobApiService::class.java) {
                applyForJob(JsonXmlUtils.mapToJsonRequestBody(mapOf("id" to "10001")))
            }
        }
        // Opening and leaving the account screen makes the Mine tab load its counts again. One
        // application gives 1 in both counts.
        driver.tap("ll_account").back() // the tab counts again when it shows again
        assertEquals("1", driver.text("tv_all"))
        assertEquals("1", driver.text("tv_sign"))
        assertTrue(driver.find("ll_account")!!.isShown)

        driver.tap("ll_all")
        assertTrue(driver.current is JobStatusActivity)
        // Each link must open its own screen, and back returns to the Mine tab before the next
        // tap.
        driver.back().tap("ll_sign")
        assertTrue(driver.current is JobStatusActivity)
        driver.back().tap("cs_ll")
        assertTrue(driver.current is AddJdActivity)
        driver.back().tap("ll_post")
        assertTrue(driver.current is SwitchModeActivity)
        driver.back().tap("ll_account")
        assertTrue(driver.current is AccountActivity)
        driver.back().tap("ll_privacy")
        assertTrue(driver.current is WebViewActivity)
        assertEquals("隐私协议", driver.text("tv_title"))
    }

    @Test
    fun theResumeIsSavedOnTheServerAndKeptLocally() {
        driver.mine().signIn().tap("cs_ll")
        assertTrue(driver.current is AddJdActivity)
        driver.type("et_name", "王小明").tap("tv_female").type("et_mobile", "13912345678")
        driver.tap("tv_birthday")
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(1999, 4, 20)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // The education option is tapped by its visible text.
        driver.settle().tap("本科").type("et_school", "北京大学").type("et_wx", "wxm1999").tap("tv_save")

        assertTrue(driver.current is MainActivity)
        val user = UserManager.user!!
        // Checks name, sex, birthday, mobile, education, school and the wx field in that order,
        // all as saved in UserManager.
        assertEquals(listOf("王小明", "女", "1999-05-20", "13912345678", "本科", "北京大学", "wxm1999"),
            listOf(user.userName, user.sex, user.birthday, user.mobile, user.education, user.school, user.wx))
        val onServer = api { getUserInfo() }!!
        assertEquals("王小明", onServer.userName)
        assertEquals("本科", onServer.education)
        assertEquals("已完善简历", driver.text("tv_jd"))
        // Reopening the form shows the saved values again, including the selected sex.
        driver.tap("ll_my_jd")
        assertEquals("王小明", driver.text("et_name"))
        assertTrue(driver.find("tv_female")!!.isSelected)
    }

    @Test
    fun signingOutAndDeregisteringClearTheUser() {
        driver.mine().signIn().tap("ll_account")
        driver.tap("ll_logout")
        // Confirms the sign-out dialog.
        tapInDialog("tv_agree")
        assertTrue(driver.current is MainActivity)
        assertFalse(UserManager.isLoggedIn)
        assertNull(UserManager.userInfoLiveData.value)
        assertEquals("点击登录", driver.text("tv_login"))

        driver.signIn().tap("ll_account").tap("ll_logoff")
        // Cancelling the deregistration dialog keeps both the user and the account screen. Only
        // the confirm button deregisters.
        tapInDialog("tv_cancel")
        assertTrue(driver.current is AccountActivity)
        assertTrue(UserManager.isLoggedIn)
        driver.tap("ll_logoff")
        tapInDialog("tv_agree")
        assertFalse(UserManager.isLoggedIn)
        // The default "x" tells an emptied stored value apart from a missing key.
        assertEquals("", SharedPrefs.getString("key_user_info", "x"))
    }

    @Test
    fun switchingModeNeedsAPublishedJobToBecomeAnEmployer() {
        driver.mine().signIn().tap("ll_post").tap("tv_switch")
        // Without a published job, the switch opens PostJdChooseTypeActivity and the mode does not
        // change.
        assertTrue("not published yet: post a job first", driver.current is PostJdChooseTypeActivity)
        assertTrue(AppHelper.isTocMode())

        AppHelper.setJobPublished(true)
        // Opened directly from the current screen, because the previous tap moved to another
        // screen.
        SwitchModeActivity.start(driver.current!!)
        driver.settle().tap("tv_switch")
        assertFalse(AppHelper.isTocMode())
        assertTrue(driver.current is MainActivity)
        assertTrue(driver.find("bottom_navigation_tob")!!.isShown)

        SwitchModeActivity.start(driver.current!!)
        driver.settle()
        // On its second opening the switch screen names the employer role that is now active.
        assertEquals("您当前的身份是“招聘者”", driver.text("tv_accounttype"))
        driver.tap("tv_switch")
        assertTrue(AppHelper.isTocMode())
        // Switching back shows the toc bottom bar again.
        assertTrue(driver.find("bottom_navigation_toc")!!.isShown)
    }

    @Test
    fun aNewerVersionIsDownloadedAndHandedToTheInstaller() {
        driver.mine().tap("ll_version")
        // the seed's newest version is 2, newer than this app (1); its package is downloaded
        val apk = File(RuntimeEnvironment.getApplication().cacheDir, "jzzp_2.apk")
        assertTrue(apk.length() > 0)
        // The file holds the body the test server serves for the package.
        assertTrue(String(apk.readBytes()).contains("jzzp-1.1.0.apk"))
        val fm = (driver.current as FragmentActivity).supportFragmentManager
        assertNull("the dialog closes after the download", fm.findFragmentByTag("AppUpdateDialog"))
        // driver.outside records intents that leave the app. The last one carries the
        // package-archive MIME type.
        assertEquals("application/vnd.android.package-archive", driver.outside.last().type)
    }

    @Test
    fun infoPagesCustomerServiceTheAntiFraudGuideAndTheAgreements() {
        driver.mine().tap("ll_kf")
        // The customer-service tap sends a mini-program request for this path and stays on
        // MainActivity.
        val miniProgram = WXStandIn.sent.last() as WXLaunchMiniProgram.Req
        assertEquals("pages_House/customerservicePage", miniProgram.path)
        assertTrue(driver.current is MainActivity)

        // With this program id the same tap opens ShowImageActivity instead of sending a request.
        AppHelper.setProgramId("wx_program_without_gh")
        driver.tap("ll_kf")
        val page = driver.current as ShowImageActivity
        assertEquals("联系客服", driver.text("tv_title"))
        // The image URL held by the page's MineViewModel is the test server's base URL plus the
        // image path.
        val image = ViewModelProvider(page)[MineViewModel::class.java].kfUrlLiveData.value
        assertEquals(AppDriver.server.baseUrl() + "static/images/kf-qrcode.png", image)
        assertTrue(driver.find("ll_bottom")!!.isShown)

        driver.back().tap("ll_security")
        assertEquals("防骗指南", driver.text("tv_title"))
        assertFalse(driver.find("ll_bottom")!!.isShown)

        // The two agreement links on the sign-in screen each open a WebViewActivity with its own
        // title.
        driver.back().tap("iv_topbg").tap("tv_user_agreement")
        assertTrue(driver.current is WebViewActivity)
        assertEquals("用户协议", driver.text("tv_title"))
        driver.back().tap("tv_privacy_policy")
        assertEquals("隐私政策", driver.text("tv_title"))
    }

    // ---- the rules ----

    @Test
    fun gatesSendASignedOutUserToSignIn() {
        driver.mine()
        // Each gate must open LoginActivity for a signed-out user, and back returns to the Mine
        // tab.
        for (gate in listOf("ll_all", "ll_sign", "ll_post", "cs_ll")) {
            driver.tap(gate)
            assertTrue(gate, driver.current is LoginActivity)
            driver.back()
        }
        assertTrue(driver.current is MainActivity)
    }

    @Test
    fun theAgreementBoxBlocksSignInAndACancelledSignInLeavesTheUserOut() {
        driver.mine().tap("iv_topbg").tap("ll_login")
        // Without the box ticked, a toast is shown and no auth request is sent.
        assertEquals("请先勾选阅读协议", lastToast())
        assertTrue(WXStandIn.sent.none { it is SendAuth.Req })
        assertTrue(driver.current is LoginActivity)

        // Makes WXStandIn refuse the next auth request, after which the user stays signed out on
        // LoginActivity.
        WXStandIn.refuseNextAuth = true
        driver.tap("check_agreement").tap("ll_login")
        assertTrue(WXStandIn.sent.any { it is SendAuth.Req })
        assertTrue(driver.current is LoginActivity)
        assertFalse(UserManager.isLoggedIn)
    }

    @Test
    fun anExpiredSignInReturnsToTheMainScreen() {
        // a token the server no longer knows: its first answer (401) opens the sign-in as expired
        UserManager.saveLoginInfo(LoginInfoBean().apply { token = "expired-token"; user = UserInfoBean() })
        // Opening the Mine tab with the stored token triggers the first server answer.
        driver.mine()
        assertTrue(driver.current is LoginActivity)
        assertEquals("登录过期，请重新登录", lastToast())
        driver.tap("check_agreement").tap("ll_login")
        assertTrue(UserManager.isLoggedIn)
        // Signing in again replaces the expired token and returns to MainActivity.
        assertTrue(driver.current is MainActivity)
    }

    @Test
    fun theResumeRefusesABadNameOrPhone() {
        driver.mine().signIn().tap("cs_ll")
        // A name in Latin letters is refused, although the phone number is valid.
        driver.type("et_name", "Tom").type("et_mobile", "13912345678").tap("tv_save")
        assertEquals("请输入2-4个汉字的真实姓名", lastToast())
        // A 7-digit number is refused.
        driver.type("et_name", "王小明").type("et_mobile", "1391234").tap("tv_save")
        assertEquals("请输入正确的手机号", lastToast())
        // This 11-digit number is refused as well, so a number of the right length can still fail
        // the check.
        driver.type("et_mobile", "13888888123").tap("tv_save")
        assertEquals("请输入正确的手机号", lastToast())
        assertTrue(driver.current is AddJdActivity)
        val onServer = api { getUserInfo() }!!
        // No save reached the server, so the user's name there is still empty.
        assertEquals("", onServer.userName)
    }

    @Test
    fun signingOutInEmployerModeClearsTheUserAndTheMode() {
        driver.mine().signIn()
        AppHelper.setJobPublished(true)
        driver.tap("ll_post").tap("tv_switch")
        assertFalse(AppHelper.isTocMode())
        AccountActivity.start(driver.current!!)
        driver.settle().tap("ll_logout")
        tapInDialog("tv_agree")
        // Signing out also returns the app to toc mode and clears the stored user info.
        assertTrue(AppHelper.isTocMode())
        assertFalse(UserManager.isLoggedIn)
        assertEquals("", SharedPrefs.getString("key_user_info", "x"))
        assertTrue(driver.current is MainActivity)
        assertTrue(driver.find("bottom_navigation_toc")!!.isShown)
    }

    @Test
    fun theUpdateComparesVersions() {
        val app = RuntimeEnvironment.getApplication()
        // Makes the installed package report version 2, the same as the server's newest. The check
        // then shows a toast, downloads nothing and opens no dialog.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).apply {
            @Suppress("DEPRECATION")
            versionCode = 2
            // Both the deprecated and the long version codes are set, so either one the app reads
            // gives 2.
            longVersionCode = 2
        }
        driver.mine().tap("ll_version")
        assertEquals("已是最新版本", lastToast())
        assertFalse(File(app.cacheDir, "jzzp_2.apk").exists())
        val fm = (driver.current as FragmentActivity).supportFragmentManager
        assertNull(fm.findFragmentByTag("AppUpdateDialog"))
    }
}
