/*
 * Shows one job's details, loaded by the id in the "key_job_id" extra, and runs the apply flow for
 * that job. MineViewModel's jobDetailLiveData is the shared source: once it emits an open job,
 * bindJob fills the UI, and later steps (apply, share, external links) read the latest value back
 * from it. Tapping submit goes through gates: open status, isValidLogin, login, already applied,
 * and for ToB jobs a user name and a verified mobile. Only then does applySelfJob run, and
 * selfJobApplyLiveData routes its result. A separate view-task countdown can pop
 * TaskSuccessDialog, whose earn task records the job as viewed so the countdown does not run for
 * it again.
 */
package com.template.jzzp.activity

import ads.AdConfig
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.miguan.jzzp.R
import app.databinding.ActivitySelfJobDetailBinding
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.entity.HomeTabPageItemBean
import com.template.commonlibrary.manager.UserManager
import com.template.commonlibrary.onekeylogin.UmengOneKeyLoginMgr
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.ClickThrottle
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.commonlibrary.viewmodel.EarnViewModel
import com.template.commonlibrary.viewmodel.HomeViewModel
import com.template.commonlibrary.viewmodel.MineViewModel
import com.template.commonlibrary.viewmodel.getOneKeyLoginPhone
import com.template.jzzp.activity.mine.LoginActivity
import com.template.jzzp.ad.ADUtils
import com.template.jzzp.adapter.TabPageItemAdapter
import com.template.jzzp.dialog.EditMobileDialog
import com.template.jzzp.dialog.ShareDialog
import com.template.jzzp.dialog.TaskSuccessDialog
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class SelfJobDetailActivity : BaseActivity<ActivitySelfJobDetailBinding>(ActivitySelfJobDetailBinding::inflate) {
    private val mineViewModel: MineViewModel by viewModels()
    private val earnViewModel: EarnViewModel by viewModels()
    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * Set from the intent in initData. An empty string closes the screen before any request is
     * made.
     */
    private var jobId: String? = ""
    /**
     * Set from userInfoLiveData when the user's status is "0". While true, submit only shows the
     * success toast and sends no request.
     */
    private var applied = false
    /**
     * Set by the refresh button and cleared by the next recommend list, so only that one reload
     * scrolls the page.
     */
    private var pendingScroll = false
    /**
     * Kept so the mobileSaveStatus observer can close the dialog once the server confirms the new
     * number.
     */
    private var editMobileDialog: EditMobileDialog? = null

    /**
     * Built on first use. It is only attached to tabList when recommendations are enabled.
     */
    private val homeTabPageAdapter: TabPageItemAdapter by lazy {
        TabPageItemAdapter(null, false)
    }

    /**
     * Reads the id straight from the intent rather than the jobId field. isToB is false if no
     * detail has loaded yet. The loading indicator is hidden by the selfJobApplyLiveData observer.
     */
    private fun applyForJob() {
        showLoading()
        val realJobId = intent.getStringExtra("key_job_id") ?: ""
        val detail = mineViewModel.jobDetailLiveData.value?.first
        val isToB = detail?.isToBJob == true
        mineViewModel.applySelfJob(realJobId, isToB)
    }

    private fun submitEarnApply() {
        // Task type 2 is the view-job task. Its result comes back through taskLiveData.
        earnViewModel.earnDoTask(2, jobId = jobId ?: "")
    }

    private val oneKeyLoginMgr = UmengOneKeyLoginMgr()
    /**
     * Only "1" and "2" get their own labels. Scene "3" shows "不限" here, while bindJob still treats
     * it as online for the location text.
     */
    private fun getSceneText(job: HomeTabPageItemBean): String {
        return when (job.scene) {
            "1" -> "线上岗位"
            "2" -> "线下岗位"
            else -> "不限"
        }
    }

    /**
     * An empty contact mobile opens the edit dialog. When the number is saved, the
     * mobileSaveStatus observer calls applyForJob, so the apply continues without a second tap.
     */
    private fun checkMobileAndApply() {
        val needEdit = UserManager.user?.mobile.isNullOrEmpty()
        if (needEdit) {
            showEditDialog()
            return
        }
        applyForJob()
    }

    private fun isRealMobileMissing(): Boolean {
        // Always false for a logged-out user, so the one-key verification step only runs for
        // logged-in users.
        return UserManager.isLoggedIn && UserManager.user?.realMobile.isNullOrEmpty()
    }

    private fun loadAd() {
        val adConfig = AdConfig.Builder()
            .setCodeId("jz_job_middle")
            .setWidth(SizeUtils.px2dp(ScreenUtils.getScreenWidth().toFloat()) - 20)
            .setHeight(0)
            .setContainer(binding.adContainer)
            .build()
        // If the ad fails, the lambda clears the container so no empty ad space is left.
        ADUtils.loadAd(this, binding.adContainer, adConfig, "") {
            binding.adContainer.removeAllViews()
        }
    }

    private fun loadRecommendList() {
        val recommendJobId = intent.getStringExtra("key_job_id") ?: ""
        homeViewModel.getRecommendData(recommendJobId)
    }

    private fun setupRecommend() {
        // When recommendations are off, no adapter or observer is set, so recommend results are
        // never shown.
        if (!ADUtils.isRecommendEnabled()) {
            return
        }
        binding.tabList.layoutManager = LinearLayoutManager(this)
        binding.tabList.adapter = homeTabPageAdapter

        // Self-run jobs reopen this same activity. Any other job goes to JobDetailActivity.
        homeTabPageAdapter.setOnItemClickListener { adapter, view, position ->
            val clickJob = adapter.data[position] as? HomeTabPageItemBean ?: return@setOnItemClickListener
            if (clickJob.isSelfJob) {
                start(this, clickJob.id)
                return@setOnItemClickListener
            }
            JobDetailActivity.start(this, clickJob.id, resolveJobNotFound = true)
        }

        loadRecommendList()
        homeViewModel.recommendLiveData.observe(this) {
            showRecommendList(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindJob(job: HomeTabPageItemBean) {
        loadAd()
        binding.tvJobtitle.text = job.title
        binding.tvSalary.text = job.salaryRange
        // settleType is force-unwrapped, so a job with a null settleType throws here.
        binding.tvType.text = getSceneText(job) + " | " + AppHelper.typeToUnitName(job.settleType!!)
        // Scenes "1" and "3" count as online and hide the address. Other scenes show
        // addressDetail, or the city when the address is empty.
        val isOnline = job.scene == "1" || job.scene == "3"
        if (isOnline) {
            binding.tvLocation.text = "不限工作时间地点"
        } else {
            if (!job.addressDetail.isNullOrEmpty()) {
                binding.tvLocation.text = job.addressDetail
            } else {
                binding.tvLocation.text = job.city
            }
        }

        // The view-task countdown only starts for users who are logged in when the detail binds.
        if (UserManager.isLoggedIn) {
            startProgress()
        }
        binding.tvTime.text = if (job.jobLimit.isNullOrEmpty()) "无需经验" else job.jobLimit
        binding.tvDescribe.text = job.jobDesc

        val empty = job.company.isNullOrEmpty()
        // With no company name, the whole company block is hidden instead of showing blank text.
        if (empty) {
            binding.llCompany.visibility = View.GONE
        } else {
            binding.tvCompanyName.text = job.company
        }
        setupRecommend()
    }

    private fun showRecommendList(jobList: List<HomeTabPageItemBean>?) {
        // A null list changes nothing. An empty list hides llList but still clears the adapter.
        jobList ?: return
        binding.llList.visibility = if (jobList.size > 0) View.VISIBLE else View.GONE
        homeTabPageAdapter.setList(jobList)
        if (!pendingScroll) return
        pendingScroll = false
        // Scroll so that the tips block ends up just below the top of the scroll view
        ThreadUtils.getMainHandler().post {
            val tipsLoc = IntArray(2)
            binding.llTips.getLocationOnScreen(tipsLoc)
            val scrollLoc = IntArray(2)
            binding.nestedScroll.getLocationOnScreen(scrollLoc)
            val target = binding.nestedScroll.scrollY + (tipsLoc[1] - scrollLoc[1]) - 20
            binding.nestedScroll.smoothScrollTo(0, target)
        }
    }

    private fun shareJob() {
        // Does nothing until the job detail has loaded.
        val bean = mineViewModel.jobDetailLiveData.value?.first ?: return
        val logo = BitmapFactory.decodeResource(resources, R.drawable.logo)
        // The logo is drawn on a white background before being used as the share thumbnail.
        val thumbBitmap = AppHelper.copyOnWhiteBackground(logo)
        val dialog = ShareDialog { scene ->
            val jobUrl = AppHelper.buildDetailUrl(jobId ?: "", true)
            val title = bean.title ?: "职位详情"
            AppHelper.shareWebpageToWeChat(jobUrl, title, "真实岗位 靠谱兼职", thumbBitmap, scene)
        }
        dialog.show(supportFragmentManager, "shareDialog")
    }

    private fun showEditDialog() {
        val msg = "为了用人单位快速联系到您，请补充正确的联系方式"
        val dialog = EditMobileDialog(msg) { phone ->
            UserManager.editLoginInfo { UserManager.user?.mobile = phone }
            val user = UserManager.user!!
            homeViewModel.editMobile(user)
        }
        editMobileDialog = dialog
        dialog.show(supportFragmentManager, "editDialog")
    }

    private fun showTaskSuccessDialog() {
        // The countdown view is hidden before the dialog is shown. The "again" action runs the
        // earn task.
        binding.progress.visibility = View.GONE
        TaskSuccessDialog(again = {
            submitEarnApply()
        }).show(supportFragmentManager, "ViewJobSuccessDialog")
    }

    private fun startProgress() {
        // The countdown has three gates: the view task is enabled, the intent asked for the view
        // scene (start defaults it to true), and the job is not already recorded as viewed.
        if (!ADUtils.isViewTaskEnabled()) {
            return
        }
        if (!intent.getBooleanExtra("key_job_is_show_view_scene", false)) {
            return
        }
        // A job already recorded through addViewedJob after a successful task does not start the
        // countdown again.
        if (AppHelper.hasViewedJob(jobId ?: "")) {
            return
        }
        binding.progress.visibility = View.VISIBLE
        // The progress view gets 10000L, and its finish listener opens the task dialog.
        binding.progress.start(10000L)
        binding.progress.setOnCountdownFinishedListener {
            showTaskSuccessDialog()
        }
    }

    /**
     * Picks where the user goes from linkType. "2" with a codeUrl opens the mini program or the
     * apply result page. Any type other than "3" prefers deepLink in a web view, then codeUrl,
     * else does nothing. "3" launches the job's own mini program with its appId and path.
     */
    private fun handleJobAction() {
        val job = mineViewModel.jobDetailLiveData.value?.first
        val linkType = job?.linkType
        if (linkType == "2" && !job?.codeUrl.isNullOrEmpty()) {
            if (AppHelper.isGhProgram()) {
                val bean = mineViewModel.jobDetailLiveData.value?.first
                // codeUrl is encoded because it is placed inside the query string built below.
                val encodeUrl = URLEncoder.encode(bean?.codeUrl, StandardCharsets.UTF_8.toString())
                val jd = mineViewModel.jobDetailLiveData.value?.first
                val recommendType = jd?.recommendType
                val jobId = mineViewModel.jobDetailLiveData.value?.first?.id
                // Example: recommendType 1, encoded url abc and id 9 give
                // "pages_Index/confirmAppointmentPage?recommendType=1&codeUrl=abc&id=9".
                val path = "pages_Index/confirmAppointmentPage?recommendType=" + recommendType + "&codeUrl=" + encodeUrl + "&id=" + jobId
                AppHelper.launchMiniProgram(this, AppHelper.getProgramId(), path)
                return
            }

            SelfJobApplyResultActivity.start(this, job?.codeUrl, jobId ?: "")
            return
        }
        if (linkType != "3") {
            val deepLink = job?.deepLink
            if (!deepLink.isNullOrEmpty()) {
                WebViewActivity.start(this, "报名页", deepLink, getString(R.string.str_tips))
                return
            }
            val codeUrl = job?.codeUrl
            if (!codeUrl.isNullOrEmpty()) {
                SelfJobApplyResultActivity.start(this, codeUrl, jobId ?: "")
            }
            return
        }
        val appId = job?.appId ?: ""
        val path = job?.path ?: ""
        // A null appId or path is passed on as an empty string.
        AppHelper.launchMiniProgram(this, appId, path)
    }

    override fun initData(bundle: Bundle?) {
        binding.llTitle.titleText.text = "职位详情"
        binding.llTitle.shareButton.visibility = View.VISIBLE
        jobId = intent.getStringExtra("key_job_id")
        // An empty id closes the screen. A null id only skips the detail request.
        if (jobId != null && jobId.isNullOrEmpty()) {
            finish()
            return
        }
        jobId?.let { mineViewModel.getJobDetail(it) }
        mineViewModel.jobDetailLiveData.observe(this) { bean ->
            when (bean.first == null) {
                true -> {
                    finish()
                }

                else -> {
                    when (bean.first?.status == "1") {
                        false -> {
                            ToastUtils.showShort("岗位暂时招满，明日再来！")
                            finish()
                        }

                        else -> {
                            bindJob(bean.first!!)
                        }
                    }
                }
            }
        }
        mineViewModel.selfJobApplyLiveData.observe(this) { bean ->
            hideLoading()
            // When second is true and the job has a codeUrl, the user always goes to
            // ToBApplyResultActivity whatever first says. Without a codeUrl, first picks the
            // success or failure toast. When second is false, handleJobAction takes over.
            if (bean.second) {
                if (!mineViewModel.jobDetailLiveData.value?.first?.codeUrl.isNullOrEmpty()) {
                    ToBApplyResultActivity.start(this, mineViewModel.jobDetailLiveData.value?.first?.codeUrl)
                    finish()
                    return@observe
                }
                when (bean.first) {
                    true -> {
                        ToastUtils.showShort("报名成功")
                        finish()
                    }

                    false -> {
                        ToastUtils.showShort("报名失败，请稍后重试")
                    }
                }
            } else {
                handleJobAction()
            }
        }
        homeViewModel.mobileSaveStatus.observe(this) { saved ->
            hideLoading()
            // A failed save clears the cached mobile so checkMobileAndApply asks for it again. On
            // success, the dialog closes and the apply resumes.
            if (!saved) {
                UserManager.editLoginInfo { UserManager.user?.mobile = null }
                return@observe
            }
            editMobileDialog?.dismiss()
            applyForJob()
        }
        // Support is checked once at startup. The token it returns is exchanged for a phone number
        // with "-1" as the first argument.
        oneKeyLoginMgr.checkOneKeyLoginSupport(this) { token ->
            mineViewModel.getOneKeyLoginPhone("-1", token)
        }
        mineViewModel.oneKeyLoginLiveData.observe(this) {
            hideLoading()
            // An empty result leaves the flow stopped with no further step.
            if (it.isNullOrEmpty()) {
                return@observe
            }
            // The verified number is stored before the contact-mobile check, so isRealMobileMissing
            // is false on the next submit.
            UserManager.editLoginInfo { UserManager.user?.realMobile = it }
            checkMobileAndApply()
        }
        earnViewModel.taskLiveData.observe(this) {
            // On failure the countdown is hidden. On success the job is recorded, so startProgress
            // skips it on later visits.
            if (!it.first) {
                binding.progress.visibility = View.GONE
                return@observe
            }
            AppHelper.addViewedJob(jobId ?: "")
        }
        mineViewModel.getUserInfo()
        mineViewModel.userInfoLiveData.observe(this) {
            // Only a user-info status of "0" counts as already applied. Any other value, or null,
            // clears the flag.
            applied = it?.status == "0"
        }
    }

    override fun initListener() {
        super.initListener()
        // The listeners run through setThrottledClickListeners, and the submit branch adds its own
        // 2000L throttle on top.
        setThrottledClickListeners(binding.llTitle.backButton, binding.tvSubmit, binding.llTitle.shareButton, binding.llShare, binding.tvRefresh) {
            when (it) {
                binding.llTitle.backButton -> finish()
                binding.llTitle.shareButton, binding.llShare -> {
                    shareJob()
                }

                binding.tvRefresh -> {
                    pendingScroll = true
                    loadRecommendList()
                }

                binding.tvSubmit -> {
                    if (ClickThrottle.isThrottled(2000L)) {
                        return@setThrottledClickListeners
                    }

                    val status = mineViewModel.jobDetailLiveData.value?.first?.status

                    // Clicks do nothing unless the job is open (status "1").
                    if (status != "1") {
                        return@setThrottledClickListeners
                    }
                    val detail = mineViewModel.jobDetailLiveData.value?.first
                    // Jobs where isValidLogin is not true skip login and apply entirely and go
                    // straight to the job's link.
                    when (detail?.isValidLogin == true) {
                        false -> {
                            handleJobAction()
                            return@setThrottledClickListeners
                        }

                        else -> Unit
                    }
                    if (!UserManager.isLoggedIn) {
                        LoginActivity.start(this)
                        return@setThrottledClickListeners
                    }
                    if (applied) {
                        ToastUtils.showShort("报名成功")
                        return@setThrottledClickListeners
                    }
                    // Only ToB jobs need a user name (otherwise AddJdActivity opens) and a
                    // verified real mobile before applying.
                    when (detail?.isToBJob == true) {
                        true -> {
                            val needUserName = UserManager.user?.userName.isNullOrEmpty()
                            when (needUserName) {
                                true -> {
                                    AddJdActivity.start(this)
                                    return@setThrottledClickListeners
                                }

                                else -> Unit
                            }
                            val needVerify = isRealMobileMissing()
                            when (needVerify) {
                                true -> {
                                    // If one-key login is available, onSuccess goes to the
                                    // contact-mobile check. onFallback gets a phone string, shows
                                    // loading and hands it to getOneKeyLoginPhone, whose result
                                    // reaches oneKeyLoginLiveData. Without one-key login, the
                                    // contact-mobile check runs directly.
                                    when (oneKeyLoginMgr.isAvailable()) {
                                        true -> {
                                            val mobileSubtitle = "为方便您报名岗位，以及用人单位联系您，请先绑定手机号"
                                            val onSuccess = {
                                                checkMobileAndApply()
                                            }
                                            val onFallback = {
                                                phone: String ->
                                                showLoading()
                                                mineViewModel.getOneKeyLoginPhone(phone)
                                            }
                                            oneKeyLoginMgr.startLogin(this, mobileSubtitle, onSuccess, onFallback)
                                        }

                                        else -> {
                                            checkMobileAndApply()
                                        }
                                    }
                                    return@setThrottledClickListeners
                                }

                                else -> Unit
                            }
                        }

                        else -> Unit
                    }
                    // Non-ToB jobs, and ToB jobs that pass both checks, reach here. There is no
                    // contact-mobile check on this path.
                    applyForJob()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the countdown here stops its finish listener from firing after the screen is
        // gone.
        binding.progress.cancel()
    }

    override fun onPause() {
        super.onPause()
        // The countdown pauses while the screen is in the background and continues in onResume.
        binding.progress.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.progress.resume()
    }

    companion object SelfJobDetailLauncher {
        /**
         * showViewScene becomes the "key_job_is_show_view_scene" extra, which startProgress checks
         * before running the countdown.
         */
        fun start(context: Context, jobId: String, showViewScene: Boolean = true) {

            context.startActivity(Intent(context, SelfJobDetailActivity::class.java).apply {
                putExtra("key_job_id", jobId)
                putExtra("key_job_is_show_view_scene", showViewScene)
            })
        }
    }
}
