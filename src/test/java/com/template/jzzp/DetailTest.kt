package com.template.jzzp

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.template.commonlibrary.entity.JobListRefresh
import com.template.commonlibrary.entity.LoginInfoBean
import com.template.commonlibrary.entity.UserInfoBean
import com.template.commonlibrary.json.JsonUtils
import com.template.commonlibrary.manager.UserManager
import com.template.commonlibrary.utils.AppHelper
import com.template.jzzp.activity.AddJdActivity
import com.template.jzzp.activity.JobApplyResultActivity
import com.template.jzzp.activity.JobDetailActivity
import com.template.jzzp.activity.JobStatusActivity
import com.template.jzzp.activity.SelfJobApplyResultActivity
import com.template.jzzp.activity.SelfJobDetailActivity
import com.template.jzzp.activity.ToBApplyResultActivity
import com.template.jzzp.activity.WebViewActivity
import com.template.jzzp.activity.mine.LoginActivity
import com.template.jzzp.activity.mine.MainActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXStandIn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import prefs.SharedPrefs

/**
 * Issue 5: a job's detail and applying (company and self-operated jobs), binding a mobile number,
 * sharing, my applications and the browse task; then the rules they rest on. The seeded jobs and
 * job seekers are in stubs/server/data-detail.json; each test signs in as its own job seeker, as
 * after an earlier sign-in, since the server's store lives as long as the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DetailTest {

    @Before
    fun signedOut() {
        UserManager.clearAll()
        WXStandIn.sent.clear()
    }

    // ---- the jobs ----

    @Test
    fun aCompanyJobShowsItsDetailAndAppliesWithOneTapReapplyOnTheResult() {
        val driver = start("detail-ready-1")
        openJob(driver, "会展签到引导员")
        assertTrue(driver.current is JobDetailActivity)
        assertTrue(driver.texts().containsAll(listOf("会展签到引导员", "180-220元/天", "北京朝阳区国家会议中心", "北京星河会展服务")))
        assertTrue("the express ad", driver.texts().any { it.startsWith("广告") })
        // the recommended jobs: the city's other open jobs, those of the same kind first
        assertEquals("传单派发员", rows(driver).first())
        assertFalse(rows(driver).contains("年会现场布置助理"))
        driver.tap("tv_refresh")
        assertEquals("传单派发员", rows(driver).first())

        driver.tap("立即报名")
        assertTrue(driver.current is JobApplyResultActivity)
        assertEquals("报名成功", text(driver, "tv_result"))
        assertEquals("企业将收到您的申请，请注意来电", text(driver, "tv_reason"))
        assertEquals("传单派发员", rows(driver).first())

        // 一键投递 on the first recommended row applies for it and shows its own result
        tapInRow(driver, 0, "tv_submit")
        assertTrue(driver.current is JobApplyResultActivity)
        assertEquals("报名成功", text(driver, "tv_result"))
        assertEquals(listOf("传单派发员", "会展签到引导员"), applications("detail-ready-1"))
    }

    @Test
    fun selfOperatedJobsApplyInTheAppOrGoToTheirLinkOrQrCode() {
        val driver = start("detail-ready-2")
        // an employer's job: applied in the app, then the employer's contact
        openJob(driver, "门店开业促销员")
        assertTrue(driver.current is SelfJobDetailActivity)
        driver.tap("立即报名")
        assertTrue(driver.current is ToBApplyResultActivity)
        assertTrue(driver.texts().containsAll(listOf("报名成功", "主动联系，录取率大大提升哟")))
        driver.tap("联系企业")
        val contact = WXStandIn.sent.last() as WXLaunchMiniProgram.Req
        assertTrue(contact.path.startsWith("pages_House/showImagePage?imgUrl=https%3A%2F%2Fimg.app.example%2Fqr%2F20003.png"))
        assertEquals(listOf("门店开业促销员"), applications("detail-ready-2"))

        // a mini-program job goes to the mini program without signing up here
        openJob(driver, "直播带货小程序主播")
        driver.tap("立即报名")
        val mp = WXStandIn.sent.last() as WXLaunchMiniProgram.Req
        assertEquals("gh_live_shop_mp", mp.userName)
        assertEquals("pages/live/apply?from=jzzp", mp.path)

        // a QR-code job opens the QR code page
        openJob(driver, "线上问卷调研员")
        driver.tap("立即报名")
        assertTrue(driver.current is SelfJobApplyResultActivity)
        assertEquals("报名结果", text(driver, "tv_title"))
        assertEquals(1, applications("detail-ready-2").size)

        // a job's link in another app's scheme is handed to that app
        WebViewActivity.start(driver.current!!, "报名页", "jzzpapp://apply?id=20004")
        driver.settle()
        assertEquals("jzzpapp://apply?id=20004", driver.outside.last().dataString)
        assertTrue(driver.current is SelfJobApplyResultActivity)
    }

    @Test
    fun aSeekerWithoutANumberBindsOneBeforeApplying() {
        val driver = start("detail-no-mobile")
        openJob(driver, "会展签到引导员")
        driver.tap("立即报名")
        // one-key login is not available here, so the number is typed in
        assertTrue(dialogTexts().contains("为了用人单位快速联系到您，请补充正确的联系方式"))
        typeInDialog("et_phone", "12345")
        tapInDialog(driver, "tv_save")
        assertEquals("请输入正确的手机号", lastToast())
        assertTrue(driver.current is JobDetailActivity)

        typeInDialog("et_phone", "13912345678")
        tapInDialog(driver, "tv_save")
        assertEquals("13912345678", UserManager.user!!.mobile)
        assertEquals("13912345678", serverUser("detail-no-mobile").getString("mobile"))
        assertTrue(driver.current is JobApplyResultActivity)
        assertEquals("报名成功", text(driver, "tv_result"))
    }

    @Test
    fun aJobIsSharedToAChatOrTheTimeline() {
        val driver = start()
        openJob(driver, "会展签到引导员")
        driver.tap("ll_share")
        tapInDialog(driver, "微信好友")
        val chat = WXStandIn.sent.last() as SendMessageToWX.Req
        assertEquals(SendMessageToWX.Req.WXSceneSession, chat.scene)
        assertEquals("会展签到引导员", chat.message.title)
        assertEquals("http://m.app.example/#/pages_Index/partDetailsPage?id=20001",
            (chat.message.mediaObject as WXWebpageObject).webpageUrl)

        driver.tap("iv_share")
        tapInDialog(driver, "朋友圈")
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, (WXStandIn.sent.last() as SendMessageToWX.Req).scene)
        assertEquals(2, WXStandIn.sent.size)
    }

    @Test
    fun theQrCodeOfASelfOperatedJobIsSharedAsAnImage() {
        val driver = start("detail-ready-3")
        openJob(driver, "线上问卷调研员")
        driver.tap("立即报名")
        assertTrue(driver.current is SelfJobApplyResultActivity)
        driver.tap("btn_share")
        val shared = WXStandIn.sent.last() as SendMessageToWX.Req
        assertTrue(shared.message.mediaObject is WXImageObject)
        assertEquals(SendMessageToWX.Req.WXSceneSession, shared.scene)
    }

    @Test
    fun theQrCodeOfASelfOperatedJobIsSavedToTheAlbum() {
        val driver = start("detail-ready-3")
        openJob(driver, "线上问卷调研员")
        driver.tap("立即报名").tap("保存二维码")
        assertEquals("图片已保存到相册", lastToast())
        val saved = MediaStoreStandIn.saved.last()
        assertTrue(saved.path.contains("DCIM") && saved.length() > 0)
    }

    @Test
    fun myApplicationsListTheServersApplicationsAndOpenTheirJobs() {
        val driver = start("detail-ready-3")
        openJob(driver, "会展签到引导员")
        driver.tap("立即报名")
        openJob(driver, "门店开业促销员")
        driver.tap("立即报名")
        openMyApplications(driver, "ll_all")
        assertTrue(driver.current is JobStatusActivity)
        assertEquals("全部报名", text(driver, "tv_title"))
        assertEquals(listOf("门店开业促销员", "会展签到引导员"), rows(driver))
        tapRow(driver, 0)
        assertTrue("a self-operated job opens its own detail", driver.current is SelfJobDetailActivity)
        driver.back()
        tapRow(driver, 1)
        assertTrue(driver.current is JobDetailActivity)
    }

    @Test
    fun browsingAJobForTenSecondsPaysTheBrowseTaskOnce() {
        val driver = start("detail-browse-1")
        AppHelper.addViewedJob("120001") // an id that holds this job's id is another job
        openJob(driver, "会展签到引导员")
        assertTrue(driver.find("progress")!!.isShown)
        driver.settle(10_500)
        assertTrue(dialogTexts().contains("浏览任务完成可领取奖励"))
        tapInDialog(driver, "领取奖励")
        assertTrue(AppHelper.hasViewedJob("20001"))
        assertFalse(driver.find("progress")!!.isShown)

        // the same job again: no countdown
        openJob(driver, "会展签到引导员")
        assertFalse(driver.find("progress")!!.isShown)
    }

    // ---- the rules ----

    @Test
    fun myApplicationsComeAPageAtATimeAndTheSignedUpOnesLeaveOutTheAdmitted() {
        val driver = start("detail-many")
        openMyApplications(driver, "ll_all")
        assertEquals(10, listSize(driver))
        assertEquals("展会日结临时工", rows(driver).first())
        driver.more()
        assertEquals(12, listSize(driver))

        openMyApplications(driver, "ll_sign")
        assertEquals("已报名", text(driver, "tv_title"))
        assertEquals(10, listSize(driver))
        assertFalse(rows(driver).contains("餐厅服务员"))
        driver.more()
        assertEquals(10, listSize(driver))
    }

    @Test
    fun applyingChecksSignInThenAppliedThenResumeThenMobileInThatOrder() {
        // not signed in: the sign-in screen
        var driver = start()
        openJob(driver, "会展签到引导员")
        driver.tap("立即报名")
        assertTrue(driver.current is LoginActivity)

        // a seeker the server marks as signed up (status "0"): told so, nothing sent
        driver = start("detail-status-0")
        openJob(driver, "会展签到引导员")
        driver.tap("立即报名")
        assertEquals("报名成功", lastToast())
        assertTrue(driver.current is JobDetailActivity)
        assertTrue(applications("detail-status-0").isEmpty())

        // no résumé yet: the résumé screen, before the missing number is asked for
        driver = start("detail-no-resume", mobile = "")
        openJob(driver, "会展签到引导员")
        driver.tap("立即报名")
        assertTrue(driver.current is AddJdActivity)
        assertTrue(applications("detail-no-resume").isEmpty())
    }

    @Test
    fun eachApplyAnswerHasItsScreen() {
        // already signed up: the server says so and the result says 已投递
        val driver = start("detail-browse-2")
        openJob(driver, "会展签到引导员")
        driver.tap("立即报名")
        assertEquals("报名成功", text(driver, "tv_result"))
        driver.back()
        driver.tap("立即报名")
        assertTrue(driver.current is JobApplyResultActivity)
        assertEquals("已投递", text(driver, "tv_result"))
        assertEquals("请等待用人单位的录用通知", text(driver, "tv_reason"))
        assertEquals(listOf("会展签到引导员"), applications("detail-browse-2"))

        // the server finds the résumé incomplete (cleared elsewhere): the résumé screen
        val cleared = start("detail-resume-cleared", userName = "孙丽")
        openJob(cleared, "会展签到引导员")
        cleared.tap("立即报名")
        assertTrue(cleared.current is AddJdActivity)
        assertTrue(applications("detail-resume-cleared").isEmpty())
    }

    @Test
    fun aJobGoneFromTheServerIsToldAndRefreshesTheLists() {
        val refreshes = ArrayList<JobListRefresh>()
        val listener = object {
            @Subscribe
            fun on(event: JobListRefresh) {
                refreshes.add(event)
            }
        }
        EventBus.getDefault().register(listener)
        try {
            val driver = start()
            openJob(driver, "年会现场布置助理")
            assertEquals("岗位招满，已下架~\n看看其他岗位吧！", lastToast())
            assertFalse(driver.current is JobDetailActivity)
            assertEquals(1, refreshes.size)

            // a full self-operated job is told and closed too
            openJob(driver, "书店周末整理员")
            assertEquals("岗位暂时招满，明日再来！", lastToast())
            assertFalse(driver.current is SelfJobDetailActivity)
        } finally {
            EventBus.getDefault().unregister(listener)
        }
    }

    @Test
    fun theCountdownStopsInTheBackgroundAndTheTaskLeavesTheSavedCityAlone() {
        AppHelper.saveLocation("北京")
        val driver = start("detail-browse-2")
        openJob(driver, "会展签到引导员")
        driver.settle(2_000)
        // another screen in front for 6 s: the countdown waits
        tapRow(driver, 0)
        driver.settle(3_000)
        driver.back()
        assertTrue(driver.current is JobDetailActivity)
        assertTrue("the countdown is still running", driver.find("progress")!!.isShown)
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
        driver.settle(3_000)
        tapInDialog(driver, "领取奖励")
        assertTrue(AppHelper.hasViewedJob("20001"))
        assertEquals("北京", AppHelper.getSavedLocation())
    }

    // ---- helpers ----

    /**
     * Starts the app (past the notice on the test's first start), signed in as the seeded job
     * seeker [token] as after an earlier sign-in, or signed out. [userName] and [mobile] make the
     * app's own copy of the user differ from the server's, as when the user changed elsewhere.
     */
    private fun start(token: String? = null, userName: String? = null, mobile: String? = null): AppDriver {
        UserManager.clearAll()
        if (token != null) {
            val user = JsonUtils.moshi.adapter(UserInfoBean::class.java)
                .fromJson(api("union-job/user/userInfo", token).getJSONObject("data").toString())!!
            userName?.let { user.userName = it }
            mobile?.let { user.mobile = it; user.realMobile = it }
            UserManager.saveLoginInfo(LoginInfoBean().apply { this.token = token; this.user = user })
        }
        val agreed = SharedPrefs.getBoolean("agree_agreement", false)
        val driver = AppDriver().launch()
        return if (agreed) driver else driver.tap("tv_agree")
    }

    /** Finds the job with the search of the home screen and opens it. */
    private fun openJob(driver: AppDriver, title: String) {
        while (driver.current !is MainActivity && driver.find("et_search") == null) driver.back()
        if (driver.find("et_search") == null) driver.tap("ll_search")
        driver.type("et_search", title).tap("tv_search")
        // a row opens its job; the title's own view takes no taps
        var row = driver.find(title)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        driver.settle()
    }

    /** Opens the seeker's applications from the Mine tab: all of them (ll_all) or the signed-up ones (ll_sign). */
    private fun openMyApplications(driver: AppDriver, entry: String) {
        while (driver.current !is MainActivity) driver.back()
        driver.tap("nav_mine").tap(entry)
    }

    /** Calls the server as the seeker [token]; answers the envelope. */
    private fun api(path: String, token: String, body: String = "{}"): JSONObject {
        val request = Request.Builder().url(AppDriver.server.baseUrl() + path).header("token", token)
            .post(body.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    private fun serverUser(token: String): JSONObject = api("union-job/user/userInfo", token).getJSONObject("data")

    /** The job names of the server's applications of the seeker [token], newest first. */
    private fun applications(token: String): List<String> {
        val records = api("union-job/user/joinJobPage", token, """{"page":1,"limit":50}""")
            .getJSONObject("data").getJSONArray("records")
        return (0 until records.length()).map { records.getJSONObject(it).getString("jobName") }
    }

    private fun text(driver: AppDriver, name: String) = (driver.find(name) as TextView).text.toString()

    private fun list(driver: AppDriver): RecyclerView = driver.find("tabList") as RecyclerView

    /** The job titles of the shown rows of the screen's job list. */
    private fun rows(driver: AppDriver): List<String> {
        val list = list(driver)
        return (0 until list.childCount).mapNotNull { i ->
            (list.getChildAt(i).findViewById<View>(com.miguan.jzzp.R.id.tv_title) as? TextView)?.text?.toString()
        }
    }

    private fun listSize(driver: AppDriver) = (list(driver).adapter as BaseQuickAdapter<*, *>).data.size

    private fun tapRow(driver: AppDriver, index: Int) {
        list(driver).getChildAt(index).performClick()
        driver.settle()
    }

    private fun tapInRow(driver: AppDriver, index: Int, name: String) {
        val row = list(driver).getChildAt(index)
        row.findViewById<View>(row.resources.getIdentifier(name, "id", row.context.packageName))!!.performClick()
        driver.settle()
    }

    // The latest dialog's views only, not the screen's below it.

    private fun dialogViews(): List<View> = tree(ShadowDialog.getLatestDialog()!!.window!!.decorView)

    private fun dialogTexts() = dialogViews().mapNotNull { (it as? TextView)?.text?.toString() }

    private fun dialogView(name: String) = dialogViews().firstOrNull { v ->
        v.id != View.NO_ID && runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == name
    } ?: dialogViews().first { (it as? TextView)?.text?.toString() == name }

    private fun tapInDialog(driver: AppDriver, name: String) {
        dialogView(name).performClick()
        driver.settle()
    }

    private fun typeInDialog(name: String, text: String) {
        (dialogView(name) as EditText).setText(text)
    }
}
