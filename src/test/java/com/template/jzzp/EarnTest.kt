/*
 * Each test signs in a fresh user and may seed rewards by posting signed daily tasks straight to
 * the server through task(). It then drives the earn screens with AppDriver and checks balances
 * against the server's copy of the user through me(). The property driver is set by openEarnCentre
 * or directly by the test, and it is closed after every test. The nextStamp counter is shared by
 * the whole class. Dialog helpers search only the latest dialog's own window. The SharedPrefs keys
 * sign_watch_video_counts and walk_num_has_upload hold the device's per-day progress as a compact
 * date, a dash and a count.
 */
package com.template.jzzp

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.EncryptUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miguan.jzzp.R
import com.template.commonlibrary.entity.UserInfoBean
import com.template.commonlibrary.http.ApiRequest
import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.manager.UserManager
import com.template.commonlibrary.utils.JsonXmlUtils
import com.template.jzzp.activity.earn.EarnDetailActivity
import com.template.jzzp.activity.earn.SignActivity
import com.template.jzzp.activity.earn.WalkEarnActivity
import com.template.jzzp.activity.earn.WithDrawActivity
import com.template.jzzp.activity.mine.LoginActivity
import com.template.jzzp.activity.mine.MainActivity
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import prefs.SharedPrefs
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicLong

/** The earn centre: coins and coupons, daily sign-in, walking, reward videos, the ledger and withdrawal. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EarnTest {
    /**
     * It is lateinit, so each test must assign it before close() runs.
     */
    private lateinit var driver: AppDriver

    @Before
    fun start() {
        UserManager.clearAll()
        WXStandIn.sent.clear()
    }

    @After
    fun close() = driver.closeAll()

    /** From the start (the notice agreed, which starts the ad SDK) to the earn tab. */
    private fun openEarnCentre(): AppDriver {
        // The agree tap assumes the notice is showing, which holds on a fresh launch.
        driver = AppDriver().launch().tap("tv_agree").tap("nav_earn")
        return driver
    }

    private fun AppDriver.text(name: String) = (find(name) as TextView).text.toString()

    /** The view [child] inside the included card [card] (each card has the same ids). */
    private fun AppDriver.inCard(card: String, child: String): TextView =
        find(card)!!.findViewById<TextView>(RuntimeEnvironment.getApplication().resources.getIdentifier(child, "id", RuntimeEnvironment.getApplication().packageName))!!

    /**
     * Each card's action button shares the id tv_action, so it is looked up inside the named card
     * rather than on the whole screen.
     */
    private fun AppDriver.tapCard(card: String): AppDriver {
        inCard(card, "tv_action").performClick()
        return settle()
    }

    /** The texts of the dialog shown last (dialogs have windows of their own). */
    private fun dialogTexts(): List<String> =
        tree(ShadowDialog.getLatestDialog().window!!.decorView).mapNotNull { (it as? TextView)?.text?.toString() }

    /**
     * This looks the id up in the latest dialog only; the !! fails the test if that dialog has no
     * such view.
     */
    private fun tapInDialog(name: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(dialog.context.resources.getIdentifier(name, "id", dialog.context.packageName))!!.performClick()
        driver.settle()
    }

    /**
     * This reads the user back from the server, so balances reflect what was paid and not what the
     * screen shows.
     */
    private fun me(): UserInfoBean = api { getUserInfo() }!!

    /** A daily task sent and signed as EarnViewModel.earnDoTask sends it; each call a new timestamp unless given. */
    private fun task(type: Int, extra: Map<String, Any> = emptyMap(), timeStamp: Long = nextStamp.incrementAndGet()): ApiResult<Any> {
        val params = mutableMapOf<String, Any>("taskType" to type, "timeStamp" to timeStamp)
        // The sign is the MD5 of the salt, the timestamp and the type joined in that order. A
        // request with any other sign is answered with a signature error.
        params["sign"] = EncryptUtils.encryptMD5ToString("YOUR_SIGN_SALT$timeStamp$type")
        params.putAll(extra)
        return runBlocking { ApiRequest.request(JobApiService::class.java) { addDayTask(JsonXmlUtils.mapToJsonRequestBody(params)) } }
    }

    /**
     * This is the ISO yyyy-MM-dd form, compared with the user's signDate.
     */
    private val today get() = LocalDate.now().toString()

    // ---- the jobs ----

    /** The step permission granted and a step counter on the phone; the answer reports the counter's readings. */
    private fun givePedometer(): (Float) -> Unit {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        sensors.addSensor(counter)
        // A step counter reports a running total, so the step count comes from the difference
        // between readings. For example, 1000 then 1400 gives 400 steps.
        return { steps -> sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(steps)).build()) }
    }

    @Test
    fun theEarnCentreShowsTheBalancesAndTheStreakAndItsCardsOpenTheirPages() {
        signInAsNewUser()
        givePedometer()
        task(1)
        task(4)
        openEarnCentre()
        // One sign-in (1888) plus one video (288) gives 2176 coins.
        assertEquals("2176", driver.text("tv_coin"))
        assertEquals("0", driver.text("tv_coupon_num"))
        assertEquals("已签到", driver.inCard("ll_sign", "tv_action").text.toString())
        assertEquals("已连续签到1天", driver.inCard("ll_sign_continue", "tv_desc").text.toString())

        // The back() calls return to the earn tab between cards, so each tap starts from the same
        // screen.
        driver.tapCard("ll_sign")
        assertTrue(driver.current is SignActivity)
        driver.back().tapCard("ll_walk")
        assertTrue(driver.current is WalkEarnActivity)
        driver.back().tap("tv_my_coin")
        assertEquals("金币明细", driver.text("tv_title"))
        driver.back().tap("tv_coupon")
        assertEquals("提现券明细", driver.text("tv_title"))
        driver.back().tap("tv_convert_money")
        assertTrue(driver.current is WithDrawActivity)
        driver.back().tapCard("ll_view_job")
        // The view-job card opens no page of its own; it switches the bottom navigation to the
        // home tab.
        assertEquals(R.id.nav_home, (driver.find("bottom_navigation_toc") as BottomNavigationView).selectedItemId)
    }

    @Test
    fun signingInTakesTheVideosOfTheDayFirstThenShowsTheStreak() {
        signInAsNewUser()
        openEarnCentre().tapCard("ll_sign")
        assertEquals("已连续签到0天", driver.text("tv_has_sign"))
        for (watched in 0 until 3) {
            driver.tap("tv_sign")
            // The watched count rises 0, 1, 2 because each agree in the dialog plays one video.
            assertTrue(dialogTexts().contains("今日观看3个激励视频后即可签到，已观看${watched}个"))
            tapInDialog("tv_agree")
        }
        // The counter key records today's compact date with the three videos watched.
        assertEquals("${LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)}-3", SharedPrefs.getString("sign_watch_video_counts", ""))

        driver.tap("tv_sign")
        assertTrue(dialogTexts().contains("签到成功，已连续签到1天"))
        assertEquals(today, me().signDate)
        // Three videos at 288 each plus the 1888 sign-in bonus gives 2752.
        assertEquals(3 * 288 + 1888, me().userPoint)
        tapInDialog("tv_sure")
        assertTrue(driver.current is MainActivity)
        assertEquals("已签到", driver.inCard("ll_sign", "tv_action").text.toString())

        // signed today shows as such, and a second sign-in is refused
        driver.tapCard("ll_sign")
        assertEquals("已连续签到1天", driver.text("tv_has_sign"))
        driver.tap("tv_sign")
        assertEquals("今日已签到，请明日再来", lastToast())
    }

    @Test
    fun walkingPaysCouponsForTheStepsOfTheDay() {
        signInAsNewUser()
        val stepCounter = givePedometer()

        // the first visit asks for the step permission
        openEarnCentre().tapCard("ll_walk").back()
        // no step read yet today: the page counts 200, which pays the lower tier
        driver.tapCard("ll_walk")
        // With no reading yet today the page shows 200 steps, which falls in the tier that pays
        // 500 coupons.
        assertEquals("200", driver.text("tv_walk_num"))
        assertEquals("领500张", driver.text("tv_get_coupon"))
        driver.tap("tv_get_coupon")
        assertTrue(dialogTexts().contains("+500"))
        assertEquals(500, me().userCoupon)
        tapInDialog("tv_sure")
        assertTrue(driver.current is MainActivity)

        // 400 steps counted (x3 = 1200): 1000 of them not yet claimed pay the upper tier
        stepCounter(1000f)
        stepCounter(1400f)
        driver.tapCard("ll_walk")
        assertEquals("1200", driver.text("tv_walk_num"))
        assertEquals("领1000张", driver.text("tv_get_coupon"))
        driver.tap("tv_get_coupon")
        assertEquals(1500, me().userCoupon)
        // The claimed total is saved for today, so the next visit subtracts 1200 and finds nothing
        // left to claim.
        assertEquals("${LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)}-1200", SharedPrefs.getString("walk_num_has_upload", ""))
        tapInDialog("tv_sure")

        // everything claimed: not enough steps
        driver.tapCard("ll_walk")
        assertEquals("步数不足，无法领取", driver.text("tv_get_coupon"))
        // The tap still reaches the server check, and the coupon total stays at 1500.
        driver.tap("tv_get_coupon")
        assertEquals("步数不足，无法领取", lastToast())
        assertEquals(1500, me().userCoupon)
    }

    @Test
    fun aRewardVideoPaysCoinsAndOffersAnotherWhenItCloses() {
        signInAsNewUser()
        openEarnCentre().tapCard("ll_video")
        // A single finished video pays 288 coins before the screen returns to the earn tab.
        assertEquals(288, me().userPoint)
        // the video's screen has closed: the earn centre shows the coins and offers another video
        assertTrue(driver.current is MainActivity)
        assertEquals("288", driver.text("tv_coin"))
        assertTrue(dialogTexts().contains("再看一个"))
        tapInDialog("tv_sure")
        // The second video brings the total to 2 × 288 = 576.
        assertEquals(576, me().userPoint)
        tapInDialog("tv_exit")
        assertEquals("576", driver.text("tv_coin"))
    }

    @Test
    fun theLedgerPagesThroughTheRecordsOfCoinsOrCoupons() {
        signInAsNewUser()
        // That gives sixteen video records against a coin page of fifteen, so one record is left
        // for more().
        repeat(16) { task(4) }
        task(3, mapOf("stepNum" to "1000"))
        openEarnCentre().tap("tv_my_coin")
        assertTrue(driver.current is EarnDetailActivity)
        val list = driver.find("rv_list") as androidx.recyclerview.widget.RecyclerView
        assertEquals(15, list.adapter!!.itemCount)
        assertTrue(driver.texts().containsAll(listOf("看视频赚金币", "+288金币")))
        driver.more()
        assertEquals(16, list.adapter!!.itemCount)
        // Refreshing reloads only the first page, dropping the count back to 15.
        driver.refresh()
        assertEquals(15, list.adapter!!.itemCount)

        driver.back().tap("tv_coupon")
        assertTrue(driver.texts().containsAll(listOf("提现券明细", "走路赚提现券", "+1000提现券")))
    }

    @Test
    fun withdrawingOpensWeChatsTransferPageAndTakesTheBalance() {
        signInAsNewUser()
        task(1)
        repeat(4) { task(4) }
        repeat(3) { task(3, mapOf("stepNum" to "1000")) }
        openEarnCentre().tap("tv_convert_money")
        // Seeding gives 1888 + 4 × 288 = 3040 coins and 3 × 1000 = 3000 coupons, which the page
        // turns into 0.30.
        assertEquals("0.30", driver.text("tv_can_get_money"))
        assertEquals("3000", driver.text("tv_coupon"))
        assertEquals(listOf("0.3", "1", "5", "10"), driver.rows("rv_list").map { it.findViewById<TextView>(R.id.tv_price)!!.text.toString() })

        driver.tap("tv_submit")
        assertEquals("请选择提现金额", lastToast())
        driver.tapRow("rv_list", "0.3").tap("tv_submit")
        val req = WXStandIn.sent.last() as WXOpenBusinessView.Req
        assertEquals("requestMerchantTransfer", req.businessType)
        assertTrue(req.query.contains("package=transfer-"))
        assertTrue("the transfer page's answer closes the screen", driver.current is MainActivity)
        // The 0.3 withdrawal takes 3000 coins and all 3000 coupons, leaving 3040 − 3000 = 40
        // coins.
        assertEquals(40, me().userPoint)
        assertEquals(0, me().userCoupon)
    }

    // ---- the rules ----

    @Test
    fun theVideosNeededBeforeSigningInGrowWithTheDaysSignedAndCountForToday() {
        signInAsNewUser()
        // not through the earn centre, whose refresh would put the server's sign days back
        driver = AppDriver().launch().tap("tv_agree")
        // The counter is dated yesterday, so its 60 videos do not count today and every dialog
        // reports 0 watched.
        SharedPrefs.putString("sign_watch_video_counts", "${LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE)}-60")
        for ((days, videos) in listOf(6 to 3, 7 to 10, 98 to 10, 99 to 30, 199 to 60)) {
            // This changes only the device's copy of the user. The loop steps across each
            // threshold: 6 days need 3 videos, 7 to 98 need 10, 99 needs 30 and 199 needs 60.
            UserManager.updateUser(UserManager.user!!.apply { totalSignDay = days })
            SignActivity.start(driver.current!!)
            driver.settle().tap("tv_sign")
            assertTrue("$days days", dialogTexts().contains("今日观看${videos}个激励视频后即可签到，已观看0个"))
            // Cancel closes the dialog without playing a video, so the count for today stays at 0.
            tapInDialog("tv_cancel")
            driver.back()
        }
    }

    @Test
    fun aDayIsSignedOnceAndATaskIsPaidOnce() {
        signInAsNewUser()
        assertTrue(task(1) is ApiResult.Success)
        assertEquals("今日已签到", (task(1) as ApiResult.Error).message)
        // a signed request is paid once; a wrong signature is refused
        assertTrue(task(4, timeStamp = 42L) is ApiResult.Success)
        assertEquals("任务奖励已领取", (task(4, timeStamp = 42L) as ApiResult.Error).message)
        val forged = runBlocking {
            ApiRequest.request(JobApiService::class.java) {
                addDayTask(JsonXmlUtils.mapToJsonRequestBody(mapOf("taskType" to 4, "timeStamp" to 43L, "sign" to "0")))
            }
        }
        assertEquals("签名错误", (forged as ApiResult.Error).message)
        // a job's browsing pays once a day; walking pays only from 100 steps
        assertTrue(task(2, mapOf("taskId" to "10001")) is ApiResult.Success)
        assertTrue(task(2, mapOf("taskId" to "10001")) is ApiResult.Error)
        assertTrue(task(3, mapOf("stepNum" to "99")) is ApiResult.Error)
        // Sign-in 1888, one video 288 and one job browse 188; neither refused walk nor the
        // repeated browse added anything.
        assertEquals(1888 + 288 + 188, me().userPoint)
        assertEquals(0, me().userCoupon)

        // signed in on another phone the same day (this phone's user is from before): the server refuses
        driver = AppDriver().launch().tap("tv_agree")
        // Three videos are already counted for today, so the tap passes the device's video gate
        // and reaches the server, which refuses.
        SharedPrefs.putString("sign_watch_video_counts", "${LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)}-3")
        SignActivity.start(driver.current!!)
        driver.settle().tap("tv_sign")
        assertEquals("今日已签到", lastToast())
        assertTrue(driver.current is SignActivity)
    }

    @Test
    fun aWithdrawalOverTheBalanceIsRefused() {
        signInAsNewUser()
        task(1)
        openEarnCentre().tap("tv_convert_money").tapRow("rv_list", "0.3").tap("tv_submit")
        // The 1888 coins fall short of the 3000 that 0.3 needs, so the page stays open and no
        // transfer request is sent.
        assertEquals("金币不足", lastToast())
        assertTrue(driver.current is WithDrawActivity)
        assertTrue(WXStandIn.sent.none { it is WXOpenBusinessView.Req })
        assertEquals(1888, me().userPoint)
    }

    @Test
    fun signedOutTheCardsOpenSignIn() {
        driver = AppDriver().launch().tap("tv_agree").tap("nav_earn")
        driver.tapCard("ll_walk")
        assertTrue(driver.current is LoginActivity)
    }

    private companion object {
        /**
         * It starts from the current time and is shared by all tests in the class, so every
         * default stamp in a run is distinct.
         */
        val nextStamp = AtomicLong(System.currentTimeMillis())
    }
}
