package com.template.jzzp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.template.commonlibrary.db.msg.MessagePreviewEntity
import com.template.commonlibrary.db.msg.MessagePreviewRepository
import com.template.commonlibrary.entity.LoginInfoBean
import com.template.commonlibrary.http.ApiRequest
import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.http.dataOrNull
import com.template.commonlibrary.manager.UserManager
import com.template.commonlibrary.utils.JsonXmlUtils
import com.template.jzzp.activity.JobDetailActivity
import com.template.jzzp.activity.MsgActivity
import com.template.jzzp.activity.SelfJobDetailActivity
import com.template.jzzp.activity.mine.LoginActivity
import com.template.jzzp.activity.mine.MainActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import prefs.SharedPrefs
import java.util.UUID

/**
 * Signs in as a new user (a WeChat code the server has not seen) the way the app keeps a session,
 * so the app starts signed in; each test has a user of its own on the one server of the run.
 */
internal fun signInAsNewUser(): LoginInfoBean {
    // Read only for its effect, before any request is made.
    AppDriver.server
    // A fresh random code each call, so the server signs up a new user every time.
    val code = JsonXmlUtils.mapToJsonRequestBody(mapOf("code" to "test-" + UUID.randomUUID()))
    // A lambda so the same request can be made a second time.
    val login = { runBlocking { ApiRequest.request(JobApiService::class.java) { login(code) } } }
    // Under qemu the first call of a cold JVM can outlast the client's read timeout: a call that got no answer is made again
    val result = login().let {
        // Only an error with code -1 is retried, and only once; any other error is passed on. The
        // log shows the first call's message.
        if (it is ApiResult.Error && it.code == -1) login().also { _ -> System.err.println("login made again: ${it.message}") } else it
    }
    // Fails the test with the server's message rather than running on signed out.
    val info = checkNotNull(result.dataOrNull()) { "login: ${(result as? ApiResult.Error)?.message}" }
    // Stored the way the app keeps its session, so the next launch starts signed in.
    UserManager.saveLoginInfo(info)
    return info
}

/** Applies for job [jobId] as the signed-in user, as the job's detail page does. */
internal fun applyFor(jobId: String) {
    val body = JsonXmlUtils.mapToJsonRequestBody(mapOf("id" to jobId))
    api { applyForJob(body) }
}

/** The rows of list [list] on screen. */
internal fun AppDriver.rows(list: String): List<View> =
    (find(list) as RecyclerView).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

/** Taps the row of list [list] that shows [text] (a row, not its text, takes the tap). */
internal fun AppDriver.tapRow(list: String, text: String): AppDriver {
    // Matches the exact text, on the view itself or anywhere among its descendants.
    fun View.has(): Boolean = (this as? TextView)?.text?.toString() == text ||
        (this as? ViewGroup)?.let { g -> (0 until g.childCount).any { g.getChildAt(it).has() } } == true
    // first throws when no row shows the text, failing the test at this point.
    rows(list).first { it.has() }.performClick()
    return settle()
}

/** Closes the screens a test left open: they would stay registered with EventBus for the next test. */
internal fun AppDriver.closeAll() {
    // Closes the top screen until none is left, at most 20, settling between closes.
    repeat(20) { current?.finish() ?: return; settle(100) }
}

/** The message tab without the local store: signed out, and the employer's message tab. Runs everywhere. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MessagesTest {
    private lateinit var driver: AppDriver

    @Before
    fun start() {
        // Each test starts signed out; a test signs in itself when it needs a user.
        UserManager.clearAll()
        // The agreement is marked as accepted before the app is launched.
        SharedPrefs.putBoolean("agree_agreement", true)
    }

    @After
    fun close() = driver.closeAll()

    @Test
    fun signedOutTheMessageTabAsksToSignIn() {
        driver = AppDriver().launch().tap("nav_msg")
        assertTrue(driver.texts().contains("请登录后查看消息"))
        driver.tap("nodataLl")
        assertTrue(driver.current is LoginActivity)
    }

    @Test
    fun signedInTheTabOpensAndRefreshesWhereverTheStoreDoesOrNot() {
        signInAsNewUser()
        driver = AppDriver().launch().tap("nav_msg")
        assertTrue(driver.texts().contains("目前没有收到任何消息"))
        assertTrue(driver.refresh().current is MainActivity)
    }

    @Test
    fun theEmployersMessageTabHasNoMessages() {
        driver = AppDriver().launch()
        MainActivity.start(driver.current!!, driver.current, false)
        driver.settle().tap("ll_nav_4")
        assertTrue(driver.texts().contains("暂无消息"))
    }
}

/**
 * The messages with the local store (ObjectBox): its native library loads on x86-64 Linux only, so
 * this class runs only there (pom.xml, profile objectbox-store).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MessagesWhereObjectBoxLoadsTest {
    private lateinit var driver: AppDriver

    @Before
    fun start() {
        UserManager.clearAll()
        WXStandIn.sent.clear()
        SharedPrefs.putBoolean("agree_agreement", true)
    }

    /** Closes only a driver that was launched. */
    @After
    fun close() {
        // A test that fails before launching leaves driver unset, and reading it would throw.
        if (::driver.isInitialized) driver.closeAll()
    }

    /** A new user with a résumé, saved as the résumé page saves it: the server signs up only a user with a name. */
    private fun signInWithAResume() {
        signInAsNewUser()
        api { editUser(JsonXmlUtils.mapToJsonRequestBody(mapOf("userName" to "王小明"))) }
    }

    private fun View.text(name: String): String =
        findViewById<TextView>(resources.getIdentifier(name, "id", context.packageName))!!.text.toString()

    private fun View.shows(name: String): Boolean =
        findViewById<View>(resources.getIdentifier(name, "id", context.packageName))!!.visibility == View.VISIBLE

    @Test
    fun theMessageTabListsAPreviewForEachApplication() {
        signInWithAResume()
        applyFor("10001")
        applyFor("10002")
        driver = AppDriver().launch().tap("nav_msg")
        // Before a refresh the list is empty: previews appear only after a fetch.
        assertTrue(driver.texts().contains("目前没有收到任何消息"))
        driver.refresh()
        val rows = driver.rows("tabList")
        assertEquals(setOf("北京青禾文化传媒", "北京智源数据科技"), rows.map { it.text("tv_name") }.toSet())
        rows.forEach {
            assertEquals("恭喜你报名成功，请保存后使用微信扫码主动联系商家哦~", it.text("tv_desc"))
            // Each new application shows an unread count of 1.
            assertEquals("1", it.text("view_user_status"))
        }
    }

    @Test
    fun aConversationShowsTheJobAndKeepsWhatTheUserTypes() {
        signInWithAResume()
        applyFor("10001")
        driver = AppDriver().launch().tap("nav_msg").refresh().tapRow("tabList", "北京青禾文化传媒")
        assertTrue(driver.current is MsgActivity)
        assertTrue(driver.texts().containsAll(listOf("北京青禾文化传媒", "传单派发员", "120-150元/天", "恭喜你报名成功，请保存后使用微信扫码主动联系商家哦~")))
        driver.type("et_input", "明天可以上岗吗").tap("tv_send")
        assertTrue(driver.texts().contains("明天可以上岗吗"))
        // Sending empties the input.
        assertEquals("", (driver.find("et_input") as TextView).text.toString())

        // read: back on the list the count is gone; the typed text is kept for the next visit
        driver.back()
        // single also checks that one application gives exactly one preview.
        assertFalse(driver.rows("tabList").single().shows("view_user_status"))
        driver.tapRow("tabList", "北京青禾文化传媒")
        assertTrue(driver.texts().contains("明天可以上岗吗"))

        // the job card opens the job; the notice's link opens customer service (the mini program)
        driver.tapRow("rv_msg", "传单派发员")
        assertTrue(driver.current is JobDetailActivity)
        driver.back().tap("客服反馈")
        assertEquals("pages_House/customerservicePage", (WXStandIn.sent.last() as WXLaunchMiniProgram.Req).path)
    }

    @Test
    fun aSelfPostedJobsCardOpensItsOwnDetailPage() {
        signInWithAResume()
        // a self-operated job is applied for in the app, as its detail page does
        api { applySelfJob(JsonXmlUtils.mapToJsonRequestBody(mapOf("id" to "10007"))) }
        driver = AppDriver().launch().tap("nav_msg").refresh().tapRow("tabList", "蓝鲸招聘自营").tapRow("rv_msg", "周末活动执行")
        assertTrue(driver.current is SelfJobDetailActivity)
    }

    @Test
    fun eachUserSeesOnlyTheirOwnPreviews() {
        signInWithAResume()
        applyFor("10001")
        driver = AppDriver().launch().tap("nav_msg").refresh()
        assertEquals(1, driver.rows("tabList").size)
        // Closed before the second user signs in, so these screens are not left registered for the
        // next launch.
        driver.closeAll()

        // another user on the same phone, with an application for the same job and one more
        UserManager.clearAll()
        signInWithAResume()
        applyFor("10001")
        applyFor("10002")
        driver = AppDriver().launch().tap("nav_msg").refresh()
        assertEquals(2, driver.rows("tabList").size)
        // Job 10001 is unread for this user too, even though the other user applied for it as
        // well.
        driver.rows("tabList").forEach { assertEquals("1", it.text("view_user_status")) }
    }

    @Test
    fun fetchingAgainKeepsEachPreviewAndItsReadState() {
        signInWithAResume()
        applyFor("10001")
        driver = AppDriver().launch().tap("nav_msg").refresh().tapRow("tabList", "北京青禾文化传媒").back()
        // A second fetch of a preview that has already been read.
        driver.refresh()
        val row = driver.rows("tabList").single()
        assertFalse("a message already read stays read", row.shows("view_user_status"))
        driver.tapRow("tabList", "北京青禾文化传媒")
        // Two fetches must still leave a single job card.
        assertEquals("the records are not repeated", 1, driver.texts().count { it == "传单派发员" })
    }

    @Test
    fun anUpsertedPreviewKeepsItsTextAndTakesANewQrCodeAsUnread() {
        val user = signInAsNewUser().user!!
        fun preview(content: String, qr: String) = MessagePreviewEntity().apply {
            userId = user.id.toString(); userIdToB = "10001"; this.content = content; expandData = qr
        }
        assertTrue(MessagePreviewRepository.upsertPreview(preview("first", "")))
        // Same QR code as before: false, and "second" does not replace the stored text.
        assertFalse("same QR: nothing written", MessagePreviewRepository.upsertPreview(preview("second", "")))
        // Clears the unread count, so a 1 afterwards can only come from the new QR code.
        MessagePreviewRepository.clearUnreadByJob("10001")
        assertTrue(MessagePreviewRepository.upsertPreview(preview("third", "http://127.0.0.1/qr.png")))
        val stored = MessagePreviewRepository.getCurrentUserPreviews().single()
        // A new QR code still leaves the first text in place.
        assertEquals("first", stored.content)
        assertEquals("http://127.0.0.1/qr.png", stored.expandData)
        assertEquals(1, stored.unReadNumber)
    }
}
