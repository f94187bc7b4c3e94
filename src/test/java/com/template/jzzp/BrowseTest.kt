package com.template.jzzp

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miguan.jzzp.R
import com.template.commonlibrary.entity.HomeTabPageItemBean
import com.template.commonlibrary.entity.ToBLocationEvent
import com.template.commonlibrary.utils.AppHelper
import com.template.jzzp.activity.CitySelectActivity
import com.template.jzzp.activity.JobDetailActivity
import com.template.jzzp.activity.JobGroupActivity
import com.template.jzzp.activity.SearchActivity
import com.template.jzzp.activity.SelfJobDetailActivity
import com.template.jzzp.activity.ShowImageActivity
import com.template.jzzp.activity.WebViewActivity
import com.template.jzzp.activity.mine.MainActivity
import com.template.jzzp.dialog.SelectDialog
import com.template.jzzp.view.SelectView
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXStandIn
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import prefs.SharedPrefs

/**
 * The job seeker's browsing: the home feed with its tabs, filter and function icons, all jobs,
 * search, the city choice and job collections, against the server stand-in's seed jobs (19 in
 * 北京, 10 a page).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BrowseTest {

    // ---- the user's hands and eyes beyond AppDriver: dialogs, rows, lists ----

    /** The shown dialog's views, else the current screen's. */
    private fun AppDriver.screen(): List<View> {
        // Takes the latest dialog that is still showing; dismissed dialogs stay in the shadow's
        // list, so the isShowing filter skips them.
        val dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
        // current!! throws when no activity is on the stack, which fails the test at once.
        return tree(dialog?.window?.decorView ?: current!!.window.decorView)
    }

    /**
     * runCatching covers ids with no resource entry, where getResourceEntryName throws; the text
     * match counts only shown views.
     */
    private fun View.named(name: String) =
        (id != View.NO_ID && runCatching { resources.getResourceEntryName(id) }.getOrNull() == name) ||
            (isShown && (this as? TextView)?.text?.toString() == name)

    /** Touches the view named [name] (id name or text) on the dialog or screen: the touch lands on it or the row around it. */
    private fun AppDriver.press(name: String): AppDriver {
        // A match on the visible part of the screen wins; otherwise the first match anywhere is
        // used. first throws when nothing has the name.
        var view: View? = screen().firstOrNull { it.named(name) && onScreen(it) } ?: screen().first { it.named(name) }
        // Climbs to the nearest ancestor with a click listener, so a title inside a list row taps
        // the row.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        // When no ancestor takes clicks, view is null here and the test fails.
        view!!.performClick()
        return settle()
    }

    /**
     * getGlobalVisibleRect is false for a view clipped out entirely, such as a pager page beside
     * the shown one.
     */
    private fun onScreen(v: View) = v.isShown && v.getGlobalVisibleRect(Rect())

    /** The texts the user sees: on the dialog if one shows, else on the screen's visible part (not the pages beside it). */
    private fun AppDriver.seen(): List<String> =
        screen().filter { onScreen(it) }.mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.isNotBlank() }

    /** The job titles of the job list with id [list] that is on screen, in order, all of them (scrolled or not). */
    private fun AppDriver.jobs(list: String = "tabList"): List<String> {
        // The first on-screen view with that id is taken to be a RecyclerView; the cast fails
        // otherwise.
        val rv = screen().first { it.named(list) && onScreen(it) } as RecyclerView
        // The adapter's data holds every loaded row, including rows scrolled away or never bound,
        // so page counts hold whatever the scroll position is.
        return (rv.adapter as BaseQuickAdapter<*, *>).data
            .map { (it as HomeTabPageItemBean).title!! }
    }

    /** Whether the end-of-list tip closes the list on screen. */
    private fun AppDriver.endTipShown(list: String = "tabList"): Boolean {
        val rv = screen().first { it.named(list) && onScreen(it) } as RecyclerView
        // The end-of-list tip is the adapter's footer, so its presence is read from
        // hasFooterLayout.
        return (rv.adapter as BaseQuickAdapter<*, *>).hasFooterLayout()
    }

    /** Scrolls the list on screen to the job titled [title], as the user's finger does. */
    private fun AppDriver.scrollTo(title: String, list: String = "tabList"): AppDriver {
        val rv = screen().first { it.named(list) && onScreen(it) } as RecyclerView
        // The row's adapter position comes from jobs(), so after settle the row is laid out and
        // press finds it on screen.
        rv.scrollToPosition(jobs(list).indexOf(title))
        return settle()
    }

    /**
     * Each test goes past the tv_agree tap that follows launch; the second launch in
     * theChosenCityIsSavedAndReadOnTheNextStart calls launch alone.
     */
    private fun AppDriver.start(): AppDriver = launch().tap("tv_agree")

    /**
     * currentTextColor is the resolved ARGB colour, comparable with color() below.
     */
    private fun colorOf(name: String, driver: AppDriver) = (driver.find(name) as TextView).currentTextColor

    /**
     * Resolves a colour resource id to its ARGB value, so assertions compare colours rather than
     * ids.
     */
    private fun color(res: Int) = ContextCompat.getColor(RuntimeEnvironment.getApplication(), res)

    // ---- one test per job ----

    @Test
    fun homeShowsEachTabsJobsForTheSavedCityAndOpensTheTappedJob() {
        val driver = AppDriver().start()
        // On a fresh start the location label reads 北京, the city of the 19 seed jobs.
        assertEquals("北京", (driver.find("tv_location") as TextView).text.toString())
        assertTrue(driver.seen().containsAll(listOf("推荐", "在家做", "本地兼职")))
        // 推荐: every job of the city, by settlement, one page
        assertEquals(10, driver.jobs().size)
        assertEquals(listOf("传单派发员", "快递夜班分拣", "展会日结临时工", "会展签到引导员"), driver.jobs().take(4))
        // 在家做: the city's jobs done from home, all of them, with the end tip
        driver.press("在家做")
        // Seven jobs is fewer than a page of 10, so one load brings all of them and the end tip.
        assertEquals(listOf("图书数据标注员", "电商在线客服", "资料打字录入", "商品图片修图", "社区团购小程序推广", "线上问卷调研员", "直播带货小程序主播"), driver.jobs())
        assertTrue(driver.endTipShown())
        driver.press("图书数据标注员")
        assertTrue(driver.current is JobDetailActivity)
        // The detail screen gets the job's id as a string extra.
        assertEquals("10002", driver.current!!.intent.getStringExtra("key_job_id"))
        // back() returns to the home screen; scrolling first puts the row on screen so press
        // touches the visible row.
        driver.back().scrollTo("商品图片修图").press("商品图片修图")
        assertTrue("a self-run job opens its own detail", driver.current is SelfJobDetailActivity)
        assertEquals("10011", driver.current!!.intent.getStringExtra("key_job_id"))
    }

    @Test
    fun homeFilterNarrowsTheTabsListAndResetBringsItBack() {
        val driver = AppDriver().start()
        driver.press("ll_filter")
        // seen() reads the dialog's texts while the filter dialog shows.
        assertTrue("the dialog opens on the job types", driver.seen().containsAll(listOf("线上兼职", "线下兼职", "短期兼职")))
        // Area section, then 朝阳区, then tv_over confirms and reloads the tab's list.
        driver.press("tv_area").press("朝阳区").press("tv_over")
        assertEquals(listOf("传单派发员", "会展签到引导员", "餐厅服务员", "电商在线客服", "直播带货小程序主播"), driver.jobs())
        // An active filter turns the filter label color_62BF99.
        assertEquals(color(R.color.color_62BF99), colorOf("tv_filter", driver))
        // the settlement, kept with the area
        driver.press("ll_filter").press("tv_salary").press("周结").press("tv_over")
        // 周结 is added to 朝阳区: of the five 朝阳区 jobs only 餐厅服务员 is left.
        assertEquals(listOf("餐厅服务员"), driver.jobs())
        driver.press("ll_reset")
        assertEquals(10, driver.jobs().size)
        assertEquals(color(R.color.color_333333), colorOf("tv_filter", driver))
    }

    @Test
    fun homeFunctionIconsOpenTheirPagesAndTheEarnCardTheEarnTab() {
        val driver = AppDriver().start()
        assertTrue(driver.seen().containsAll(listOf("求职攻略", "日结兼职", "小程序找工作", "直播招聘", "活动海报")))
        driver.press("求职攻略")
        assertTrue(driver.current is WebViewActivity)
        driver.back().press("小程序找工作")
        // WXStandIn.sent records the requests handed to the WeChat SDK; the last one is the
        // mini-program launch.
        val miniProgram = WXStandIn.sent.last() as WXLaunchMiniProgram.Req
        assertEquals("gh_stub000000001", miniProgram.userName)
        driver.press("活动海报")
        assertTrue("an image opens in the mini program while its id is a gh_ one",
            (WXStandIn.sent.last() as WXLaunchMiniProgram.Req).path.startsWith("pages_House/showImagePage?imgUrl="))
        // With programId set to a value that is not a gh_ one, the poster opens in
        // ShowImageActivity instead of the mini program.
        SharedPrefs.putString("programId", "wx_program")
        driver.press("活动海报")
        assertTrue(driver.current is ShowImageActivity)
        assertEquals("static/images/poster.png", driver.current!!.intent.getStringExtra("key_url"))
        driver.back().press("ll_security")
        assertTrue(driver.current is ShowImageActivity)
        driver.back().press("日结兼职")
        assertTrue(driver.current is JobGroupActivity)
        // fl_earn switches the bottom navigation rather than opening a screen.
        driver.back().press("fl_earn")
        val nav = driver.find("bottom_navigation_toc") as BottomNavigationView
        assertEquals(R.id.nav_earn, nav.selectedItemId)
    }

    @Test
    fun allJobsFiltersByTypeAreaAndSort() {
        // nav_all_job is the bottom-navigation item's id name.
        val driver = AppDriver().start().press("nav_all_job")
        assertEquals(10, driver.jobs().size)
        driver.press("fl_type").press("在线客服").press("tv_over")
        assertEquals(listOf("电商在线客服"), driver.jobs())
        assertEquals("在线客服", (driver.find("tv_type") as TextView).text.toString())
        // the type reset, then an area and the time sort
        driver.press("fl_type").press("tv_reset")
        // reopened, a chosen group that is not the first stays shown, and another of its types counts toward it
        driver.press("fl_type").press("线下兼职").press("派单").press("tv_over")
        driver.press("fl_type").press("促销导购")
        // One badge per parent group: the second group counts the confirmed 派单 and the pending
        // 促销导购, giving 0, 2, 0.
        assertEquals(listOf(0, 2, 0), (driver.find("job_type") as SelectView).parentData.map { it.badgeCount })
        // Resetting here leaves no type chosen before the area choice.
        driver.press("tv_reset")
        driver.press("fl_area").press("海淀区").press("tv_over")
        assertEquals(listOf("图书数据标注员", "周末活动执行", "商品图片修图", "社区团购小程序推广", "线上问卷调研员"), driver.jobs())
        driver.press("fl_sort").press("time_sort").press("tv_over")
        assertEquals("发布时间", (driver.find("tv_sort") as TextView).text.toString())
        // The time sort keeps the same five 海淀区 jobs and only changes their order.
        assertEquals(listOf("商品图片修图", "图书数据标注员", "周末活动执行", "社区团购小程序推广", "线上问卷调研员"), driver.jobs())
        driver.press("周末活动执行")
        assertTrue(driver.current is SelfJobDetailActivity)
        // another city drops the area choice: its label, and the dialog shows the new city's areas
        driver.back().press("tv_location").press("广州")
        assertEquals("区域", (driver.find("tv_area") as TextView).text.toString())
        // press returns the driver, so seen() reads the reopened area dialog.
        assertTrue(driver.press("fl_area").seen().contains("天河区"))
    }

    @Test
    fun searchFindsTheJobsOfATypedKeywordOrAPresetTag() {
        val driver = AppDriver().start().press("ll_search")
        assertTrue(driver.current is SearchActivity)
        // type sets the EditText's text directly, and tv_search starts the search.
        driver.type("et_search", "客服").press("tv_search")
        assertEquals(listOf("电商在线客服"), driver.jobs("rv_list"))
        assertTrue(driver.endTipShown("rv_list"))
        // A preset tag fills the search box and searches it.
        driver.press("家教")
        assertEquals("家教", (driver.find("et_search") as TextView).text.toString())
        assertEquals(listOf("初中数学家教"), driver.jobs("rv_list"))
        driver.press("初中数学家教")
        assertTrue(driver.current is JobDetailActivity)
        driver.back().type("et_search", "宇航员").press("tv_search")
        // A keyword that matches no job shows nodataLl.
        assertTrue(driver.find("nodataLl")!!.isShown)
    }

    @Test
    fun choosingACitySavesItAndTheListsFollow() {
        val driver = AppDriver().start().press("tv_location")
        assertTrue(driver.current is CitySelectActivity)
        assertTrue(driver.seen().containsAll(listOf("选择城市", "热门城市", "广州", "深圳")))
        driver.press("上海")
        // Picking a city finishes CitySelectActivity, and settle brings MainActivity back on top.
        assertTrue(driver.current is MainActivity)
        assertEquals("上海", AppHelper.getSavedLocation())
        assertEquals("上海", (driver.find("tv_location") as TextView).text.toString())
        assertEquals(listOf("地铁口派单员", "周末超市理货", "奶茶店兼职店员"), driver.jobs().take(3))
        // the same choice through the city search, from all jobs
        driver.press("nav_all_job").press("tv_location").type("et_city", "杭").press("杭州")
        assertEquals("杭州", AppHelper.getSavedLocation())
        assertEquals(listOf("景区派单员", "餐厅传菜员", "仓储分拣员"), driver.jobs().take(3))
    }

    @Test
    fun aJobCollectionListsTheJobsOfItsTags() {
        // The function icon opens JobGroupActivity titled after it.
        val driver = AppDriver().start().press("日结兼职")
        assertTrue(driver.current is JobGroupActivity)
        assertEquals("日结兼职", (driver.find("tv_title") as TextView).text.toString())
        assertEquals(listOf("展会日结临时工", "周末活动执行"), driver.jobs())
        assertTrue(driver.endTipShown())
        driver.press("展会日结临时工")
        assertTrue(driver.current is JobDetailActivity)
        assertEquals("10012", driver.current!!.intent.getStringExtra("key_job_id"))
    }

    // ---- the rules ----

    @Test
    fun pullingUpLoadsTheNextPageAndPullingDownStartsOver() {
        val driver = AppDriver().start()
        assertEquals(10, driver.jobs().size)
        assertFalse(driver.endTipShown())
        // Pulling up loads page 2: 10 plus the remaining 9 of the 19 seed jobs.
        driver.more()
        assertEquals(19, driver.jobs().size)
        // drop(16) leaves the last three of the 19.
        assertEquals(listOf("社区团购小程序推广", "线上问卷调研员", "直播带货小程序主播"), driver.jobs().drop(16))
        assertTrue("a short page ends the list", driver.endTipShown())
        driver.more()
        assertEquals("past the end nothing more comes", 19, driver.jobs().size)
        // Pulling down reloads page 1 only, so the list is back to 10 with no end tip.
        driver.refresh()
        assertEquals(10, driver.jobs().size)
        assertFalse(driver.endTipShown())
        // the same paging on all jobs and on search with an empty keyword (every job of the city)
        driver.press("nav_all_job").more()
        assertEquals(19, driver.jobs().size)
        // Searching with the box left empty lists every job of the city, paged like the feed.
        driver.press("nav_home").press("ll_search").press("tv_search")
        assertEquals(10, driver.jobs("rv_list").size)
        driver.more()
        assertEquals(19, driver.jobs("rv_list").size)
    }

    @Test
    fun theFilterDialogsResetClearsOnlyTheShownSection() {
        val driver = AppDriver().start()
        driver.press("ll_filter").press("tv_area").press("海淀区")
            .press("tv_salary").press("完工结").press("tv_over")
        // 完工结 narrows the five 海淀区 jobs to three.
        assertEquals(listOf("商品图片修图", "社区团购小程序推广", "线上问卷调研员"), driver.jobs())
        // reset on the settlement section: the area stays
        driver.press("ll_filter").press("tv_salary").press("tv_reset")
        assertEquals(listOf("图书数据标注员", "周末活动执行", "商品图片修图", "社区团购小程序推广", "线上问卷调研员"), driver.jobs())
        // changing tab drops the filters
        driver.press("在家做").press("推荐")
        assertEquals(10, driver.jobs().size)
        assertEquals(color(R.color.color_333333), colorOf("tv_filter", driver))
    }

    @Test
    fun aFilterDialogShownWhenTheScreenIsMadeAgainCloses() {
        val driver = AppDriver().start().press("ll_filter")
        // recreate() rebuilds MainActivity from its saved state while the filter dialog is open.
        assertTrue(driver.recreate().current is MainActivity)
        // No SelectDialog fragment is restored with the new activity.
        assertTrue((driver.current as FragmentActivity).supportFragmentManager.fragments.none { it is SelectDialog })
    }

    @Test
    fun theChosenCityIsSavedAndReadOnTheNextStart() {
        AppDriver().start().press("tv_location").press("广州")
        // The city is kept under key_location in SharedPrefs.
        assertEquals("广州", SharedPrefs.getString("key_location", ""))
        val again = AppDriver().launch()
        assertTrue(again.current is MainActivity)
        assertEquals("广州", (again.find("tv_location") as TextView).text.toString())
        assertEquals(listOf("早茶店服务员", "会展活动执行", "日结搬运工"), again.jobs().take(3))
    }

    @Test
    fun theLetterBarJumpsToTheCitiesOfALetter() {
        val driver = AppDriver().start().press("tv_location")
        val bar = driver.find("sideLetterBar")!!
        // The bar is split into 26 equal letter slots; H has index 7, so for a 520-pixel bar y is
        // 20 × 7 + 1 = 141, one pixel into H's slot.
        val y = bar.height / 26f * ("H"[0] - 'A') + 1
        val now = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.width / 2f, y, 0))
        // 100 ms lets the bar's listener show the hint and scroll the city list.
        driver.settle(100)
        assertEquals("H", (driver.find("tvLetterHint") as TextView).text.toString())
        assertTrue(driver.find("tvLetterHint")!!.isShown)
        val list = driver.find("recyclerView") as RecyclerView
        val first = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // After the jump, the first visible row's city is the first city under H.
        val firstCity = list.findViewHolderForAdapterPosition(first)!!.itemView.findViewById<TextView>(R.id.tvCity)!!
        assertEquals("哈尔滨", firstCity.text.toString())
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, bar.width / 2f, y, 0))
        // Lifting the finger, then a second passing, hides the hint.
        driver.settle(1000)
        assertFalse("the hint goes after the finger lifts", driver.find("tvLetterHint")!!.isShown)
    }

    @Test
    fun aCityChosenForAPostingIsOnlyReportedNotSaved() {
        val driver = AppDriver().start()
        val reported = ArrayList<String>()
        // EventBus finds the @Subscribe method by reflection, so an anonymous object can listen.
        val listener = object {
            @Subscribe
            fun on(event: ToBLocationEvent) {
                reported.add(event.location)
            }
        }
        EventBus.getDefault().register(listener)
        try {
            // Starts the city choice in the posting mode directly; settle() opens it on the stack.
            CitySelectActivity.startActivity(driver.current!!, "select_type_to_b")
            driver.settle().press("上海")
            assertEquals(listOf("上海"), reported)
            // In this mode the choice is only posted as an event, so the saved city and the label
            // keep 北京.
            assertEquals("北京", AppHelper.getSavedLocation())
            assertEquals("北京", (driver.find("tv_location") as TextView).text.toString())
        } finally {
            // Unregistering in finally keeps the listener off the default bus singleton for later
            // tests, even when an assertion fails.
            EventBus.getDefault().unregister(listener)
        }
    }
}
