/*
 * Drives the employer's job-posting, licence and payment screens on a Robolectric phone, then
 * checks both what the screens show and what the test server holds afterwards. Each test signs in
 * an employer with openAsEmployer and walks the screens with the driver's press, type and
 * pickPhoto steps. It reads results back through toasts, view texts and direct API calls such as
 * employerJobs and getToBJobDetail. The payment tests press submit once while WeChat Pay answers
 * unpaid, then call WXStandIn.setNextPayPaid(true) and press again, so one screen is checked under
 * both answers.
 */
package com.template.jzzp

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.CheckBox
import android.widget.TextView
import com.blankj.utilcode.util.PathUtils
import com.template.commonlibrary.manager.UserManager
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.JsonXmlUtils
import com.template.jzzp.activity.CitySelectActivity
import com.template.jzzp.activity.mine.AddLicenseActivity
import com.template.jzzp.activity.mine.BuyCountActivity
import com.template.jzzp.activity.mine.MainActivity
import com.template.jzzp.activity.mine.PostJdChooseFeeTypeActivity
import com.template.jzzp.activity.mine.PostJdChooseTypeActivity
import com.template.jzzp.activity.mine.PostJdStep1Activity
import com.template.jzzp.activity.mine.PostJdStep2Activity
import com.template.jzzp.activity.mine.VipActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The employer posts a job and pays (issue 9): the posting steps, the licence, the fee types, the
 * membership and the applicant quota. Each test signs in its own employer of
 * stubs/server/data-tob.json. WeChat Pay answers unpaid unless the test says otherwise
 * (WXStandIn.setNextPayPaid), and the server grants only what WeChat Pay says was paid.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PostJobTest {

    @Before
    fun freshStatics() {
        // Called before every test, in this order, so that no test depends on what an earlier test
        // in the run left behind.
        resetStatics()
        allowPictures()
    }

    /** From the "post" entry through step 1 (a waiter's job in 上海 浦东新区) to step 2. */
    private fun AppDriver.toStepTwo(): AppDriver {
        // Each assertion right after a press checks that the expected screen or value appeared, so
        // a broken step fails where it happens rather than further down the chain.
        press("ll_nav_3")
        assertTrue(current is PostJdChooseTypeActivity)
        press("ll_offline")
        assertTrue(current is PostJdStep1Activity)
        press("餐厅服务员").press("tv_city")
        assertTrue(current is CitySelectActivity)
        // The city is picked before the area, the same order in which step 1 refuses missing
        // fields in eachStepRefusesWhatIsMissing.
        press("上海")
        assertEquals("上海", textOf("tv_city"))
        press("tv_area").press("浦东新区").press("tv_over")
        assertEquals("浦东新区", textOf("tv_area"))
        type("et_city", "世纪大道100号").press("tv_submit")
        assertTrue(current is PostJdStep2Activity)
        return this
    }

    /** Taps the link [link] in the text [name]. */
    private fun AppDriver.pressLink(name: String, link: String): AppDriver {
        // The casts throw ClassCastException, failing the test, if the view is not a TextView or
        // its text carries no spans.
        val view = view(name) as TextView
        val text = view.text as Spanned
        // Picks the first ClickableSpan whose covered characters equal link exactly and calls its
        // onClick directly; if no span matches, first throws NoSuchElementException.
        text.getSpans(0, text.length, ClickableSpan::class.java)
            .first { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == link }.onClick(view)
        // Settles so that the screen the link opens is current before the caller checks it.
        return settle()
    }

    @Test
    fun postingAJobStepByStepSavesItAndAPaymentGoesToTheFeeTypes() {
        val driver = openAsEmployer("tob-post", "孙店长", "13800000008").press("ll_nav_3").press("ll_online")
        // The online entry opens no screen of the app, so its result is read from the mini program
        // request sent to WeChat.
        assertEquals("online jobs are posted through business", "pages_House/postpostingPage", lastMiniProgramPath())
        // Back returns to the type-choice screen, and the offline path continues from there.
        driver.back().toStepTwo()
        assertEquals("餐厅服务员", driver.textOf("tv_jobtype"))
        assertEquals("餐厅服务员", driver.textOf("et_job"))
        // startsWith lets the prefilled description run on past its first sentence.
        assertTrue(driver.textOf("et_description").startsWith("岗位职责：负责点餐、传菜、收台和餐前准备。"))
        assertEquals("元/小时", driver.textOf("tv_salary_unit"))
        assertEquals("上海孙记面馆有限公司", driver.textOf("tv_upload_license"))

        // The salary unit starts as 元/小时 (checked above) and is switched to 元/天 here.
        driver.type("et_salary", "30").type("et_pepole", "3")
        driver.press("tv_salary_unit").press("元/天").press("tv_over")
        assertEquals("元/天", driver.textOf("tv_salary_unit"))
        driver.press("周结").press("fl_addqrcode").pickPhoto(photo("qrcode.png"))
        assertEquals("更换图片", driver.textOf("tv_upload_qrcode"))
        // A missing directory gives null, which orEmpty turns into an empty list, so the following
        // assertion fails instead of throwing.
        val compressed = File(PathUtils.getCachePathExternalFirst() + "/image/compress").listFiles().orEmpty()
        assertTrue("the picked photo was compressed before upload", compressed.any { it.name.endsWith(".jpg") && it.length() > 0 })

        driver.press("tv_submit")
        assertTrue(driver.current is PostJdChooseFeeTypeActivity)
        assertTrue(AppHelper.isJobPublished())
        val job = employerJobs().single()
        // Status 0 is the saved-but-unpaid state; compare the 2 that the other tests reach once
        // quota or membership covers the job.
        assertEquals(0, job.checkStatus) // no membership and no applicant quota: waiting to be paid for
        val detail = api { getToBJobDetail(job.id) }!!
        assertEquals("餐厅服务员", detail.title)
        assertEquals(30, detail.salary)
        assertEquals("元/天", detail.salaryUnit)
        assertEquals("周结", detail.payMethod)
        assertEquals(3, detail.jobNumber)
        assertEquals(listOf("上海", "浦东新区", "世纪大道100号"), listOf(detail.city, detail.area, detail.address))
        assertEquals("上海孙记面馆有限公司", detail.company)
        // The QR code URL points into the run's own server uploads, which shows the picked photo
        // really was uploaded.
        assertTrue(detail.codeUrl.startsWith(AppDriver.server.baseUrl() + "uploads/"))
        driver.back()
        assertTrue("the posting screens closed", driver.current is MainActivity)
    }

    @Test
    fun editingAPostedJobLoadsItAndSendsItToReview() {
        // pressInRow presses tv_edit inside the row that shows 周末促销员, the job this employer
        // already has on the server.
        val driver = openAsEmployer("tob-edit", "邓店长", "13800000012").press("ll_nav_2").pressInRow("周末促销员", "tv_edit")
        assertTrue(driver.current is PostJdStep2Activity)
        assertEquals("周末促销员", driver.textOf("et_job"))
        assertEquals("150", driver.textOf("et_salary"))
        assertEquals("元/天", driver.textOf("tv_salary_unit"))
        assertEquals("更换图片", driver.textOf("tv_upload_qrcode"))
        driver.type("et_salary", "160").press("tv_submit")
        assertTrue(driver.current is MainActivity)
        val job = employerJobs().single()
        assertEquals(2, job.checkStatus) // its applicant quota pays for it
        assertEquals(160, job.salary)
    }

    @Test
    fun theLicenceIsUploadedCheckedAndKeptAsTheCompany() {
        val driver = openAsEmployer("tob-newco", "李老板", "13800000009").toStepTwo()
        driver.type("et_salary", "25").type("et_pepole", "2").press("tv_submit")
        // Without a licence, step 2 refuses to submit before anything is saved.
        assertEquals("请先上传营业执照", lastToast())
        driver.pressLink("tv_upload_license", "营业执照")
        assertTrue(driver.current is AddLicenseActivity)
        driver.press("tv_submit")
        assertEquals("营业执照未上传，请选择上传", lastToast())
        driver.press("fl_addphoto").pickPhoto(photo("licence.png", 900))
        assertFalse("the upload hint is gone", driver.view("ll_tips") != null)
        // The pairs are in the order the licence page checks its fields: each round presses
        // submit, expects that refusal and then mends only that field, so the next press reaches
        // the next check; for example, Tom is refused for its format and 李建国 then passes.
        listOf(
            "请填写姓名" to { driver.type("et_name", "Tom") },
            "姓名格式有误，请重填" to { driver.type("et_name", "李建国") },
            "请填写身份证号" to { driver.type("et_idno", "123456") },
            "身份证号格式有误，请重填" to { driver.type("et_idno", "11010519491231002X") },
            "请填写公司名称" to { driver.type("et_company", "上海李记餐饮有限公司") }
        ).forEach { (refusal, mend) ->
            driver.press("tv_submit")
            assertEquals(refusal, lastToast())
            mend()
        }
        driver.press("tv_submit")
        // Once every field is valid, submitting returns to step 2 with the new company shown as
        // the licence.
        assertTrue(driver.current is PostJdStep2Activity)
        assertEquals("上海李记餐饮有限公司", driver.textOf("tv_upload_license"))
        assertEquals("上海李记餐饮有限公司", UserManager.companyInfo!!.company)
        // single fails if the employer now has no company record or more than one.
        val company = api { getCompanyInfos() }!!.single()
        assertEquals(listOf("李建国", "11010519491231002X"), listOf(company.name, company.idCard))
        assertTrue(company.licenseUrl!!.startsWith(AppDriver.server.baseUrl() + "uploads/"))
    }

    @Test
    fun theFeeTypesOfferMembershipOnlyWithoutPerApplicationJobs() {
        // a job of this employer still has applicant quota: membership is refused with a tip
        var driver = openAsEmployer("tob-pos", "陈经理", "13800000002").press("ll_nav_2").pressInRow("待支付岗位", "tv_sure")
        assertTrue(driver.current is PostJdChooseFeeTypeActivity)
        driver.press("ll_buyvip")
        // The tip appears instead of the membership page because this employer's job still has
        // applicant quota.
        assertShown(driver, "当前仍有按报名量计费的岗位正在使用，请先消耗完剩余额度后再开通会员")
        driver.press("好的").press("ll_buycount")
        assertTrue(driver.current is BuyCountActivity)
        assertEquals("待支付岗位", driver.textOf("tv_jobtitle"))
        // none has: membership it is
        driver = openAsEmployer("tob-novip", "吴老板", "13800000004").press("ll_nav_2").pressInRow("无额度岗位", "tv_sure")
        driver.press("立即前往").press("ll_buyvip")
        assertTrue(driver.current is VipActivity)
    }

    @Test
    fun buyingMembershipGrantsItOnlyOncePaid() {
        val driver = openAsEmployer("tob-vip", "何老板", "13800000010").press("ll_nav_5").press("tv_buy")
        assertTrue(driver.current is VipActivity)
        // The monthly plan is shown selected at first: ¥99.0 on the submit button.
        assertShown(driver, "月度会员", "年度会员", "¥99.0 立即支付", "3")
        driver.press("年度会员")
        // Picking the yearly plan changes both the price and the number of online posts (10).
        assertEquals("¥899.0 立即支付", driver.textOf("tv_submit"))
        assertEquals("10", driver.textOf("tv_post_job_num"))

        driver.press("tv_submit")
        assertTrue("WeChat was asked to pay", WXStandIn.sent.last() is PayReq)
        assertShown(driver, "若无法完成支付，您可以联系客服协助完成开通")
        // After the unpaid answer the server grants no membership and leaves the job unpaid
        // (status 0).
        assertTrue("unpaid: no membership", api { getCurrentUserVips() }.isNullOrEmpty())
        assertEquals(0, employerJobs().single().checkStatus)
        driver.press("取消")

        // Only the next payment is answered paid, so the press below is the one that succeeds.
        WXStandIn.setNextPayPaid(true)
        driver.press("tv_submit")
        assertTrue("paid: the page is left", driver.current is MainActivity)
        val vip = api { getCurrentUserVips() }!!.last()
        assertEquals(listOf<Any?>("年度会员", true, 10), listOf(vip.productName, vip.isEffective, vip.onlineJobNumber))
        assertEquals(2, employerJobs().single().checkStatus) // the waiting job goes to review on the membership
        val orders = api { getMyOrders(JsonXmlUtils.mapToJsonRequestBody(mapOf("page" to 1, "limit" to 10))) }!!.records
        // Exactly one order is listed, the paid one, so the unpaid attempt above left no order in
        // this list.
        assertEquals(listOf("年度会员" to "899.00"), orders.map { it.productName to it.payAmount })
    }

    @Test
    fun leavingTheMembershipPageAsksToStay() {
        val driver = openAsEmployer("tob-novip", "吴老板", "13800000004").press("ll_nav_5").press("tv_buy")
        assertTrue(driver.current is VipActivity)
        driver.back()
        assertShown(driver, "确定要离开吗？")
        driver.press("继续开通")
        assertTrue(driver.current is VipActivity)
        driver.back().press("残忍离开")
        assertTrue(driver.current is MainActivity)
    }

    @Test
    fun buyingApplicantQuotaGrantsItOnlyOncePaid() {
        val driver = openAsEmployer("tob-count", "吕老板", "13800000011").press("ll_nav_2")
            .pressInRow("等待充值岗位", "tv_sure").press("ll_buycount")
        assertTrue(driver.current is BuyCountActivity)
        assertEquals("当前剩余0份", driver.textOf("tv_remain"))
        assertShown(driver, "50份报名", "20份报名（餐厅服务员）", "应付金额：50.00")
        driver.press("20份报名（餐厅服务员）")
        // One pack of 20 applicants costs 19.90.
        assertEquals("应付金额：19.90", driver.textOf("tv_pay"))
        driver.pressInRow("20份报名（餐厅服务员）", "btnPlus")
        // The plus button makes it two packs: 2 × 19.90 = 39.80.
        assertEquals("应付金额：39.80", driver.textOf("tv_pay"))

        driver.press("tv_submit")
        // Payment is refused until the agreement checkbox is ticked, which is set directly on the
        // CheckBox.
        assertEquals("请先勾选阅读协议", lastToast())
        (driver.view("check_agreement") as CheckBox).isChecked = true
        driver.press("tv_submit")
        assertShown(driver, "若无法完成支付，您可以联系客服协助完成开通")
        assertEquals(0, employerJobs().single().totalApplyNum)
        driver.press("取消")

        WXStandIn.setNextPayPaid(true)
        driver.press("tv_submit")
        assertTrue("paid: the fee pages are left", driver.current is MainActivity)
        val job = employerJobs().single()
        // The quota granted is the number of packs times the pack size: 2 × 20 = 40.
        assertEquals(40, job.totalApplyNum) // 2 x 20 applicants
        assertEquals(2, job.checkStatus)
    }

    // ---- rules ----

    @Test
    fun eachStepRefusesWhatIsMissing() {
        val driver = openAsEmployer("tob-post", "孙店长", "13800000008").press("ll_nav_3").press("ll_offline")
        // mapOf keeps insertion order, so the refusals are expected in the order written, each one
        // mended before the next submit.
        mapOf(
            "请选择岗位类型" to { driver.press("餐厅服务员") },
            "请选择城市" to { driver.press("tv_city").press("杭州") },
            "请选择区域" to { driver.press("tv_area").press("西湖区").press("tv_over") },
            "请填写具体工作地址" to { driver.type("et_city", "文三路1号") }
        ).forEach { (refusal, mend) ->
            driver.press("tv_submit")
            assertEquals(refusal, lastToast())
            mend()
        }
        driver.press("tv_submit")
        assertTrue(driver.current is PostJdStep2Activity)
        // Step 2 prefills the title from the job type, so it is cleared to make the title the
        // first refusal.
        driver.type("et_job", "")
        mapOf(
            "请填写职位标题" to { driver.type("et_job", "后厨帮工") },
            "请填写薪资" to { driver.type("et_salary", "20") },
            "请填写招聘人数" to { driver.type("et_description", "") },
        ).forEach { (refusal, mend) ->
            driver.press("tv_submit")
            assertEquals(refusal, lastToast())
            mend()
        }
        // With title and salary filled, the next submit is refused for the description.
        driver.press("tv_submit")
        assertEquals("请填写职位描述", lastToast())
        driver.type("et_description", "洗菜切配。").type("et_pepole", "1").press("tv_submit")
        assertEquals("请先上传二维码图片", lastToast())
        // Every refusal stopped the save, so no job with this title reached the server.
        assertTrue("nothing was saved", employerJobs().none { it.title == "后厨帮工" })
    }

    @Test
    fun aMemberWithoutFreePostsIsToldToContactBusinessAfterSaving() {
        val driver = openAsEmployer("tob-full", "冯老板", "13800000006").toStepTwo()
        driver.type("et_salary", "28").type("et_pepole", "2")
        // The number passed to photo gives this picture a size different from the default.
        driver.press("fl_addqrcode").pickPhoto(photo("qrcode-full.png", 300)).press("tv_submit")
        // The refusal toast comes after the job is saved, and the screen still returns to the main
        // screen.
        assertEquals("在线发布职位数不足，请到我的页面联系商务", lastToast())
        assertTrue("saved, and back on the main screen", driver.current is MainActivity)
        // first picks the job by title, so other jobs this employer may already have do not
        // disturb the check.
        assertEquals(0, employerJobs().first { it.title == "餐厅服务员" }.checkStatus)
    }
}
