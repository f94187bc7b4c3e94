/*
 * Tests the employer side of the app under Robolectric: the applicants list, positions by status
 * and their row actions, the profile links, orders and refunds. It also holds view-finding helpers
 * used by other tests. Each test first replaces the default EventBus. It then signs in an employer
 * by writing login data and the mode into UserManager and AppHelper, and launches AppDriver.
 * Navigation goes by id name or visible text across every window's view tree. A text inside a list
 * is resolved to its RecyclerView row, which is scrolled into view before its buttons are read.
 * Assertions compare shown texts, the latest toast, WeChat requests recorded by WXStandIn, and
 * server data fetched with api().
 */
package com.template.jzzp

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.template.commonlibrary.entity.CompanyInfo
import com.template.commonlibrary.entity.LoginInfoBean
import com.template.commonlibrary.entity.PositionTabListItemBean
import com.template.commonlibrary.entity.ToBJobTab
import com.template.commonlibrary.entity.UserInfoBean
import com.template.commonlibrary.http.ApiRequest
import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.http.dataOrNull
import com.template.commonlibrary.manager.UserManager
import com.template.commonlibrary.utils.AppHelper
import com.template.jzzp.activity.mine.AccountActivity
import com.template.jzzp.activity.mine.ApplyRefundActivity
import com.template.jzzp.activity.mine.BuyCountActivity
import com.template.jzzp.activity.mine.MainActivity
import com.template.jzzp.activity.mine.MyOrderActivity
import com.template.jzzp.activity.mine.PostJdChooseFeeTypeActivity
import com.template.jzzp.activity.mine.PostJdChooseTypeActivity
import com.template.jzzp.activity.mine.PostJdStep2Activity
import com.template.jzzp.activity.mine.SwitchModeActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXStandIn
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowToast
import prefs.SharedPrefs
import java.io.File
import kotlin.random.Random

/**
 * The employer's side (issue 8): applicants, positions, profile, orders, refund. Each test signs in
 * its own employer of stubs/server/data-tob.json (the server stand-in lives as long as the test JVM).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ToBTest {

    /**
     * Runs before each test. Without it, screens from earlier tests stay subscribed to the shared
     * EventBus and would also react to events such as ToBJobTab.
     */
    @Before
    fun freshStatics() = resetStatics()

    @Test
    fun applicantsListPageByPageFilterByJobAndCopyAMobile() {
        // The employer ids differ between tests that change jobs. A change one test makes on the
        // server stays there for later tests in the same JVM.
        val driver = openAsEmployer("tob-home", "王店长", "13800000001")
        assertTrue(driver.current is MainActivity)
        // The first page shows 10 rows. "more" loads the next page, bringing the total to 14.
        assertEquals(10, driver.listSize("tabList"))
        // The filter keeps screen order, so this also checks the order of these three applicants.
        assertEquals(listOf("赵无号", "李分拣", "应聘者12"), driver.shownTexts().filter { it in setOf("赵无号", "李分拣", "应聘者12") })
        driver.more()
        assertEquals(14, driver.listSize("tabList"))

        // Pressing the spinner opens a popup window, and popupTexts reads its items in order.
        driver.press("sort_spinner")
        assertEquals(listOf("全部岗位", "仓库分拣员", "餐厅服务员（晚班）"), driver.popupTexts())
        driver.press("仓库分拣员")
        assertEquals("仓库分拣员", (driver.view("sort_spinner") as TextView).text.toString())
        // Choosing a job narrows the list to that job's 2 applicants.
        assertEquals(2, driver.listSize("tabList"))
        assertTrue(driver.shownTexts().containsAll(listOf("赵无号", "电话：暂无", "李分拣", "电话：13900002001")))
        // inRow gives null when the copy view is absent or not on screen in that row.
        assertNull("no number, nothing to copy", driver.inRow("赵无号", "tv_copy_mobile"))

        driver.pressInRow("李分拣", "tv_copy_mobile")
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard gets the bare number, not the row's labelled phone text.
        assertEquals("13900002001", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("手机号已复制到剪切板，快去粘贴吧", lastToast())
    }

    @Test
    fun positionsListEachStatusInItsTabAndFollowTheTabEvent() {
        val driver = openAsEmployer("tob-pos", "陈经理", "13800000002").press("ll_nav_2")
        // take(6) keeps only the first six matches, the tab headers, because rows can show the
        // same status words.
        assertEquals(listOf("全部", "招聘中", "待支付", "审核中", "审核失败", "已下线"),
            driver.shownTexts().filter { it in setOf("全部", "招聘中", "待支付", "审核中", "审核失败", "已下线") }.take(6))
        // The "all" tab lists every job in the order the server returns them.
        assertEquals(listOf("已停用岗位", "额度用完岗位", "招聘中岗位", "审核失败岗位", "审核中岗位", "待支付岗位"), driver.rowTitles())
        mapOf(
            "招聘中" to listOf("招聘中岗位"), "待支付" to listOf("待支付岗位"), "审核中" to listOf("审核中岗位"),
            "审核失败" to listOf("审核失败岗位"), "已下线" to listOf("已停用岗位", "额度用完岗位")
        ).forEach { (tab, titles) ->
            driver.press(tab)
            // The tab name is the assertion message, so a failure names the tab that listed the
            // wrong jobs.
            assertEquals(tab, titles, driver.rowTitles())
        }
        // Tabs are indexed from 0 (all=0, recruiting=1, awaiting payment=2), so index 2 selects
        // the awaiting-payment tab.
        EventBus.getDefault().post(ToBJobTab(2))
        driver.settle()
        assertEquals(listOf("待支付岗位"), driver.rowTitles())
    }

    @Test
    fun takingOfflineAndPuttingOnlineMoveTheJobBetweenTabs() {
        val driver = openAsEmployer("tob-act", "周主管", "13800000003").press("ll_nav_2")
        // tv_sure is each row's main action. Here it takes one job offline and puts the other
        // online, and each answers with a toast.
        driver.pressInRow("可下线岗位", "tv_sure")
        assertEquals("下线职位成功", lastToast())
        driver.pressInRow("可上线岗位", "tv_sure")
        assertEquals("发布职位成功", lastToast())
        driver.press("已下线")
        assertEquals(listOf("可下线岗位"), driver.rowTitles())
        driver.press("招聘中")
        assertEquals(listOf("可上线岗位"), driver.rowTitles())
    }

    @Test
    fun anEmployerWithoutJobsSeesTheQuestionsAndThePostButton() {
        // This employer has no jobs, so the positions tab shows its help questions and a post
        // button.
        val driver = openAsEmployer("tob-newco", "李老板", "13800000009").press("ll_nav_2")
        assertTrue(driver.shownTexts().containsAll(listOf("如何发布职位？", "职位提交后多久能审核通过？")))
        driver.press("tv_publish")
        assertTrue(driver.current is PostJdChooseTypeActivity)
        // The empty tab shows the nodataLl placeholder.
        driver.back().press("待支付")
        assertTrue(driver.view("nodataLl")!!.isShown)
    }

    @Test
    fun profileShowsTheCompanyTheMembershipTheRemainingPostsAndItsLinks() {
        // Signing in without launching lets the company info be stored before the first screen
        // reads it.
        signInEmployer("tob-profile", "钱总", "13800000007")
        UserManager.updateCompanyInfo(CompanyInfo().apply { id = 7; company = "上海钱塘商贸有限公司"; name = "钱总" })
        val driver = AppDriver().launch().press("ll_nav_5")
        assertTrue(driver.shownTexts().containsAll(listOf(
            "上海钱塘商贸有限公司", "钱总", "(13800000007)", "年度会员", "有效期到：2099-12-31 23:59:59")))
        assertEquals("2", driver.textOf("tv_publish_job_num")) // onlineJobNumber 5 - leavePublishJobNumber 3
        // view() returns null when no shown view has this id name.
        assertNull("a member is not offered the membership", driver.view("tv_buy"))

        // Each link opens its screen, and back returns to MainActivity before the next link is
        // pressed.
        mapOf("ll_postjob" to PostJdChooseTypeActivity::class.java, "ll_order" to MyOrderActivity::class.java,
            "ll_refund" to ApplyRefundActivity::class.java, "ll_setting" to AccountActivity::class.java,
            "ll_findjob" to SwitchModeActivity::class.java
        ).forEach { (link, screen) ->
            driver.press(link)
            assertEquals(link, screen, driver.current!!.javaClass)
            driver.back()
            assertTrue(driver.current is MainActivity)
        }
        // These two links send mini-program launch requests to WeChat; lastMiniProgramPath reads
        // the path of the newest one.
        driver.press("ll_kf")
        assertEquals("pages_House/customerservicePage", lastMiniProgramPath())
        driver.press("ll_bd")
        assertEquals("pages_House/postpostingPage", lastMiniProgramPath())
        driver.press("ll_onlineposition")
        assertEquals(listOf("会员岗位二", "会员岗位一"), driver.rowTitles())
    }

    @Test
    fun myOrdersListThePaidOrdersPageByPage() {
        // This reuses the profile test's employer; listing orders only reads data.
        val driver = openAsEmployer("tob-profile", "钱总", "13800000007").press("ll_nav_5").press("ll_order")
        assertTrue(driver.current is MyOrderActivity)
        // 10 orders on the first page, 12 after loading the next one.
        assertEquals(10, driver.listSize("tabList"))
        assertTrue(driver.shownTexts().containsAll(listOf("50份报名", "2024-03-12 12:01:00", "¥50.00")))
        driver.more()
        assertEquals(12, driver.listSize("tabList"))
    }

    @Test
    fun refundOpensCustomerService() {
        val driver = openAsEmployer("tob-profile", "钱总", "13800000007").press("ll_nav_5").press("ll_refund")
        assertEquals("我要退款", driver.textOf("tv_title"))
        driver.press("tv_submit")
        assertEquals("pages_House/customerservicePage", lastMiniProgramPath())
    }

    // ---- rules ----

    @Test
    fun eachStatusAllowsItsRowActions() {
        val driver = openAsEmployer("tob-pos", "陈经理", "13800000002").press("ll_nav_2")
        // Collects, in a fixed order, the texts of whichever of the three action views are on
        // screen in a row. The result is the set of actions that job's status offers.
        fun actions(title: String) = listOf("tv_sure", "tv_edit", "tv_recharge").mapNotNull { id ->
            driver.inRow(title, id)?.let { (it as TextView).text.toString() }
        }
        assertEquals(listOf("支付"), actions("待支付岗位"))
        assertEquals(emptyList<String>(), actions("审核中岗位"))
        assertEquals(listOf("编辑", "充值"), actions("审核失败岗位"))
        assertEquals(listOf("下线职位", "编辑", "充值"), actions("招聘中岗位"))
        // The row shows the job's remaining applicant quota, here 6.
        assertEquals("剩余报名额度：6", (driver.inRow("招聘中岗位", "tv_remain") as TextView).text.toString())
        assertEquals(listOf("发布", "编辑", "充值"), actions("额度用完岗位"))
        assertEquals("当前职位招聘权益不足，已暂停招聘", (driver.inRow("额度用完岗位", "tv_tips") as TextView).text.toString())
        assertEquals("当前职位存在问题已被停用，请联系客服", (driver.inRow("已停用岗位", "tv_tips") as TextView).text.toString())

        // Paying for a job opens the fee-type choice, and editing opens the editor filled with the
        // job's title.
        driver.pressInRow("待支付岗位", "tv_sure")
        assertTrue(driver.current is PostJdChooseFeeTypeActivity)
        driver.back().pressInRow("招聘中岗位", "tv_edit")
        assertTrue(driver.current is PostJdStep2Activity)
        assertEquals("招聘中岗位", driver.textOf("et_job"))
        driver.back().pressInRow("招聘中岗位", "tv_recharge")
        // Recharging opens the purchase screen for that job with its remaining quota.
        assertTrue(driver.current is BuyCountActivity)
        assertEquals("招聘中岗位", driver.textOf("tv_jobtitle"))
        assertEquals("当前剩余6份", driver.textOf("tv_remain"))
        // The disabled job's action only shows a toast, and afterwards the server still reports
        // checkStatus 5 for it.
        driver.back().pressInRow("已停用岗位", "tv_sure")
        assertEquals("当前职位存在问题已被停用，请联系客服", lastToast())
        assertEquals(5, employerJobs().first { it.title == "已停用岗位" }.checkStatus)
    }

    @Test
    fun puttingOnlineAnswersTheMembershipCheck() {
        // never a member, and the job's applicant quota is used up: the fee dialog leads to the fee types
        var driver = openAsEmployer("tob-novip", "吴老板", "13800000004").press("ll_nav_2")
        // For a non-member whose job quota is used up, the online action opens a dialog whose
        // button leads to the fee types.
        driver.pressInRow("无额度岗位", "tv_sure")
        assertTrue(driver.shownTexts().contains("该职位剩余报名额度不足，无法发布请开通会员或充值额度"))
        driver.press("立即前往")
        assertTrue(driver.current is PostJdChooseFeeTypeActivity)
        // the membership has ended: the same dialog
        driver = openAsEmployer("tob-expired", "郑老板", "13800000005").press("ll_nav_2")
        driver.pressInRow("会员过期岗位", "tv_sure")
        assertTrue(driver.shownTexts().contains("该职位剩余报名额度不足，无法发布请开通会员或充值额度"))
        // a member whose posts are all taken: told to contact business, and paying for a job does the same
        driver = openAsEmployer("tob-full", "冯老板", "13800000006").press("ll_nav_2")
        // A member with no posts left is refused with a toast, and the server then reports
        // checkStatus 5 for that job.
        driver.pressInRow("会员待上线岗位", "tv_sure")
        assertEquals("在线发布职位数不足，请到我的页面联系商务", lastToast())
        assertEquals(5, employerJobs().first { it.title == "会员待上线岗位" }.checkStatus)
        // Paying for a job as such a member sends the posting mini-program request and stays on
        // MainActivity.
        driver.pressInRow("会员待支付岗位", "tv_sure")
        assertEquals("pages_House/postpostingPage", lastMiniProgramPath())
        assertTrue(driver.current is MainActivity)
    }

    @Test
    fun remainingPostsAreTheOnlineNumberLessTheLeaveNumber() {
        val driver = openAsEmployer("tob-full", "冯老板", "13800000006").press("ll_nav_5")
        // Reads the last membership the server returns for this employer.
        val vip = api { getCurrentUserVips() }!!.last()
        assertEquals(1, vip.onlineJobNumber)
        assertEquals(0, vip.leavePublishJobNumber) // its one post is taken
        assertEquals("1", driver.textOf("tv_publish_job_num"))
        // A member's online job shows unlimited quota instead of a number.
        assertEquals("剩余报名额度：会员不限", driver.press("ll_nav_2").let { (it.inRow("会员在线岗位", "tv_remain") as TextView).text.toString() })
        assertNull("a member recharges no job", driver.inRow("会员在线岗位", "tv_recharge"))
    }
}

// ---- helpers shared with PostJobTest ----

/** What earlier tests in this JVM left in static state: a fresh default EventBus (their screens stay registered on the old one). */
internal fun resetStatics() {
    // Sets EventBus's static defaultInstance field to null by reflection, so the next getDefault()
    // builds a new bus.
    EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
}

/** This phone, notice agreed, is signed in as the seed data's employer [id] (token "[id]-token") and in employer mode. */
internal fun signInEmployer(id: String, name: String, mobile: String) {
    // The agreement flag is set so the launch skips the privacy notice.
    SharedPrefs.putBoolean("agree_agreement", true)
    // Clears all stored user data first so nothing from an earlier sign-in remains.
    UserManager.clearAll()
    UserManager.saveLoginInfo(LoginInfoBean().apply {
        token = "$id-token"
        user = UserInfoBean().apply { this.id = id; userName = name; this.mobile = mobile; realMobile = mobile }
    })
    // false puts the app in employer mode, the same state MainActivity.start with false leads to.
    AppHelper.setTocMode(false)
}

/**
 * Signs in before launching, because the launch reads the stored login and mode as it starts.
 */
internal fun openAsEmployer(id: String, name: String, mobile: String): AppDriver {
    signInEmployer(id, name, mobile)
    return AppDriver().launch()
}

/** The signed-in employer's answer from the server, as the app reads it. */
internal fun <R> api(call: suspend JobApiService.() -> ApiResult<R>): R? =
    runBlocking { ApiRequest.request(JobApiService::class.java, call) }.dataOrNull()

/**
 * A failed call gives null, which becomes an empty list.
 */
internal fun employerJobs() = api { getPositionTabListItems() }.orEmpty()

/** The text of the last toast (ToastUtils shows it in a view of its own). */
internal fun lastToast(): String? {
    // Returns null while no toast has been shown.
    val toast = ShadowToast.getLatestToast() ?: return null
    // A toast created with text returns it here. A null or empty text falls through to reading the
    // toast's own view.
    ShadowToast.getTextOfLatestToast()?.let { if (it.isNotEmpty()) return it }
    // Walks the toast's custom view and returns the first non-blank TextView text, or null if it
    // has no view.
    @Suppress("DEPRECATION")
    return toast.view?.let { v -> tree(v).mapNotNull { (it as? TextView)?.text?.toString() }.firstOrNull { it.isNotBlank() } }
}

/**
 * Keeps only mini-program launches among the requests sent to WeChat; null if there are none.
 */
internal fun lastMiniProgramPath(): String? = WXStandIn.sent.filterIsInstance<WXLaunchMiniProgram.Req>().lastOrNull()?.path

/**
 * Besides isShown, the view needs a non-empty visible rectangle on screen. A view scrolled out of
 * its list or clipped to zero size therefore counts as not shown.
 */
private fun View.onScreen(): Boolean {
    val r = Rect()
    return isShown && getGlobalVisibleRect(r) && r.width() > 0 && r.height() > 0
}

/**
 * Views without an id give null. getResourceEntryName throws for ids that have no resource entry,
 * and runCatching turns that into null.
 */
private fun idName(v: View) = if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

private fun AppDriver.shownViews(): List<View> = windows().flatMap { tree(it) }.filter { it.onScreen() }

/**
 * Blank texts are dropped.
 */
internal fun AppDriver.shownTexts(): List<String> =
    shownViews().mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.isNotBlank() }

/**
 * Throws if no popup window has been opened. Every TextView in the popup is returned, blank ones
 * included.
 */
internal fun AppDriver.popupTexts(): List<String> =
    shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.let { tree(it) }
        .mapNotNull { (it as? TextView)?.text?.toString() }

/** The shown view with the id name [name], else the shown text [name] (dialogs and popups first, then the screen's views below the fold). */
internal fun AppDriver.view(name: String): View? = listOf(shownViews(), belowTheFold()).firstNotNullOfOrNull { views ->
    views.firstOrNull { idName(it) == name } ?: views.firstOrNull { (it as? TextView)?.text?.toString() == name }
}

/** The shown views, also those below the fold, which the user scrolls to. */
private fun AppDriver.belowTheFold(): List<View> =
    windows().flatMap { tree(it) }.filter { it.isShown && it.width > 0 && it.height > 0 }

/**
 * Throws if the named view is missing or is not a TextView.
 */
internal fun AppDriver.textOf(name: String): String = (view(name) as TextView).text.toString()

/** Taps [name] (see [view]); a text in a list row taps its row. A link in a text goes to AppDriver.tap. */
internal fun AppDriver.press(name: String): AppDriver {
    // When no view matches, the name may be a link inside a text, so it falls back to
    // AppDriver.tap.
    val v = view(name) ?: return tap(name)
    touch(v)
    return settle()
}

/**
 * Starts from the first shown TextView with exactly this text and climbs its parents until one's
 * parent is a RecyclerView. That view is the row; the result is null when the text is not inside a
 * list.
 */
private fun AppDriver.shownRow(text: String): View? {
    var v: View? = shownViews().firstOrNull { (it as? TextView)?.text?.toString() == text } ?: return null
    while (v != null && v.parent !is RecyclerView) v = v.parent as? View
    return v
}

/**
 * The list row (a RecyclerView item) that shows the text [text], scrolled (as the user does) to show it whole.
 * A list that a busy machine is still loading gets a few more seconds.
 */
internal fun AppDriver.row(text: String): View {
    // Tries the rows already on screen first, and otherwise scrolls through the lists.
    var row = shownRow(text) ?: scrolledTo(text)
    // Up to three more tries, each after a settle, for a list that is still loading.
    repeat(3) { if (row == null) row = settle().shownRow(text) ?: scrolledTo(text) }
    val list = row?.parent as? RecyclerView ?: error("no list row shows \"$text\"")
    // Scrolls the row's own position into view. The row is then looked up again, because scrolling
    // can rebind or recycle the view found before.
    list.scrollToPosition(list.getChildAdapterPosition(row))
    settle(100)
    return shownRow(text)!!
}

private fun AppDriver.scrolledTo(text: String): View? {
    // Only lists with an id name are searched.
    for (list in shownViews().filterIsInstance<RecyclerView>().filter { idName(it) != null }) { // not a pager's own list
        // Scrolls one adapter position at a time and waits 100 ms after each, so a long list costs
        // one wait per item.
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            settle(100)
            shownRow(text)?.let { return it }
        }
    }
    return null
}

/** The shown view with the id name [name] in the row of [rowText], or null. */
internal fun AppDriver.inRow(rowText: String, name: String): View? =
    tree(row(rowText)).firstOrNull { idName(it) == name && it.onScreen() }

/**
 * Clicks the view directly with performClick and fails with an error if the row has no such view
 * on screen.
 */
internal fun AppDriver.pressInRow(rowText: String, name: String): AppDriver {
    val v = inRow(rowText, name) ?: error("no $name in the row of \"$rowText\"")
    v.performClick()
    return settle()
}

/** The items of the shown list with the id name [name]. */
internal fun AppDriver.listSize(name: String) = (view(name) as RecyclerView).adapter!!.itemCount

/** The titles of the jobs in the position list on screen, in its order. */
internal fun AppDriver.rowTitles(): List<String> {
    // Reads the adapter's data rather than the views, so rows off screen count too. Each item must
    // be a PositionTabListItemBean.
    fun listed() = ((view("tabList") as RecyclerView).adapter as BaseQuickAdapter<*, *>).data.map { (it as PositionTabListItemBean).title }
    var titles = listed()
    repeat(3) { if (titles.isEmpty()) { settle(); titles = listed() } } // a busy machine may still be loading the list
    return titles
}

/** Plays the gallery: the user picks [photo] in the picture selector the app opened. */
internal fun AppDriver.pickPhoto(photo: File): AppDriver {
    // The current activity must be the picture selector.
    val picker = current!!
    assertTrue("the picture selector is open", picker.javaClass.name.startsWith("com.luck.picture"))
    // Calling the result listener from the selector's config hands the app the photo as if the
    // user had picked it in the gallery.
    val listener = SelectorProviders.getInstance().selectorConfig.onResultCallListener
    assertNotNull(listener)
    listener.onResult(arrayListOf(LocalMedia().apply { path = photo.path; realPath = photo.path }))
    // Finishing the selector brings the app's own screen back.
    picker.finish()
    return settle()
}

/** A photo of noise, [side] pixels square, as a PNG file (large enough to be compressed before upload). */
internal fun photo(name: String, side: Int = 1200): File {
    val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
    // Seeded with the side length, so the same side always gives the same pixels.
    val random = Random(side)
    val bmp = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
    // OR-ing with 0xFF shl 24 makes each random pixel opaque. Noise compresses badly, so with the
    // default 1200 side the 1,440,000 pixels give a large PNG.
    bmp.setPixels(IntArray(side * side) { random.nextInt() or (0xFF shl 24) }, 0, side, 0, 0, side, side)
    // PNG is lossless, so the quality value 100 has no effect.
    file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/** The pictures the selector may read are allowed, as a user allows them at the first pick. */
internal fun allowPictures() {
    // Grants both the newer media permissions and the older storage ones, so the selector finds
    // them granted whichever set it asks for.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED", "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE")
}

/**
 * Each text is checked against a freshly read list, and a failure message shows all the shown
 * texts.
 */
internal fun assertShown(driver: AppDriver, vararg texts: String) =
    texts.forEach { assertTrue("\"$it\" shown in ${driver.shownTexts()}", driver.shownTexts().contains(it)) }

internal fun assertGone(driver: AppDriver, text: String) =
    assertFalse("\"$text\" not shown", driver.shownTexts().contains(text))
