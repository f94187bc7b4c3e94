/*
 * Shows one job's details and lets the user apply for it, share it and browse recommended jobs,
 * while a timed countdown can reward viewing the job. initData reads the job id from the launch
 * intent, requests the details and registers the LiveData observers; each detail result goes to
 * bindJobInfo, which fills the views, loads an ad, may start the countdown and sets up the
 * recommendation list. The submit button checks, in order, login, prior application, resume and
 * phone number, and only then calls applyJob, whose result observer opens either resume entry or
 * the result screen. The fields jobId, applied and shouldScrollToList are shared between observers
 * and click handlers.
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
import app.databinding.JobDetailBinding
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.base.BaseDialogFragment
import com.template.commonlibrary.entity.HomeTabPageItemBean
import com.template.commonlibrary.entity.JobListRefresh
import com.template.commonlibrary.manager.EventBusHelper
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

class JobDetailActivity : BaseActivity<JobDetailBinding>(JobDetailBinding::inflate) {

    private val mineViewModel by viewModels<MineViewModel>()
    private val homeViewModel by viewModels<HomeViewModel>()
    private val earnViewModel by viewModels<EarnViewModel>()
    private val oneKeyLoginMgr = UmengOneKeyLoginMgr()
    /**
     * Read from the "key_job_id" extra; it is null when the extra is absent, and every call that
     * uses it falls back to an empty string.
     */
    private var jobId: String? = ""
    /**
     * Kept so the mobile-save observer can dismiss the dialog once saving succeeds.
     */
    private var editMobileDialog: EditMobileDialog? = null
    /**
     * Set by the user-info observer; when true, submit only shows a toast and sends no new
     * application.
     */
    private var applied = false // 是否已报名

    override fun initData(bundle: Bundle?) {
        binding.llTitle.titleText.text = "职位详情"
        binding.llTitle.shareButton.visibility = View.VISIBLE
        jobId = intent.getStringExtra("key_job_id")
        // Only an empty id closes the screen: a null id makes null?.isEmpty() evaluate to null,
        // which is not true, so the activity stays open.
        if (jobId?.isEmpty() == true) {
            finish()
            return
        }
        jobId?.let { mineViewModel.getJobDetail(it) }
        mineViewModel.jobDetailLiveData.observe(this) {
            // A null first value means no job was returned; the refresh event is posted only if
            // the second value is true and the launcher set resolveJobNotFound.
            if (it.first == null) {
                if (it.second && intent.getBooleanExtra("key_job_is_resolve_job_not_found", false)) {
                    // 通知职位列表刷新
                    EventBusHelper.post(JobListRefresh(""))
                }
                // 岗位不存在
                finish()
                return@observe
            }
            // first is non-null here because the null case returned above.
            bindJobInfo(it.first!!)
        }
        mineViewModel.applyJobLiveData.observe(this) {
            hideLoading()
            // The second value is compared with a fixed message; a match opens resume entry, and
            // any other value opens the result screen with the job's secondTagName, or an empty
            // string if the details are not loaded.
            when (it.second) {
                "简历未完善" -> AddJdActivity.start(this)
                else -> {
                    val secondTagName = mineViewModel.jobDetailLiveData.value?.first?.secondTagName ?: ""
                    JobApplyResultActivity.start(this, it.first, secondTagName, it.second, jobId ?: "")
                }
            }
        }
        mineViewModel.oneKeyLoginLiveData.observe(this) {
            hideLoading()
            // An empty or null phone only hides the loading indicator; otherwise the phone is
            // stored as realMobile and the application goes ahead.
            if (it.isNullOrEmpty()) {
                return@observe
            }
            UserManager.editLoginInfo {
                UserManager.user?.realMobile = it
            }
            applyJob()
        }
        homeViewModel.mobileSaveStatus.observe(this) {
            hideLoading()
            // On failure, the mobile written locally by showEditMobileDialog is cleared, so the
            // next submit finds it empty in checkMobileBinding and shows the dialog again.
            if (!it) {
                UserManager.editLoginInfo {
                    UserManager.user?.mobile = null
                }
                return@observe
            }
            editMobileDialog?.dismiss()
            applyJob()
        }
        oneKeyLoginMgr.checkOneKeyLoginSupport(this) {
            mineViewModel.getOneKeyLoginPhone("-1", it)
        }
        earnViewModel.taskLiveData.observe(this) {
            // A failed task report hides the countdown. A successful one records this job as
            // viewed, so its countdown does not run again.
            if (!it.first) {
                binding.progress.visibility = View.GONE
                return@observe
            }
            AppHelper.addViewedJob(jobId ?: "")
        }
        // The request is sent before the observer is registered; LiveData still delivers its
        // latest value to an observer added later, so a reply is not lost.
        mineViewModel.getUserInfo()
        mineViewModel.userInfoLiveData.observe(this) {
            // status 为 "0" 表示已报名
            applied = it?.status == "0"
        }
    }

    override fun onLazyClick() {
        super.onLazyClick()
        setThrottledClickListeners(
            binding.llTitle.backButton,
            binding.tvSubmit,
            binding.llTitle.shareButton,
            binding.llShare,
            binding.tvRefresh
        ) {
            when (it) {
                binding.llTitle.backButton -> finish()
                binding.llTitle.shareButton, binding.llShare -> shareJob()
                binding.tvRefresh -> {
                    // Set before reloading so that showRecommendList scrolls once the refreshed
                    // list arrives, then clears the flag.
                    shouldScrollToList = true
                    loadRecommendList()
                }
                binding.tvSubmit -> {
                    // Submit has its own 2000 ms throttle on top of the listener setup.
                    if (ClickThrottle.isThrottled(2000L)) return@setThrottledClickListeners
                    if (!UserManager.isLoggedIn) {
                        LoginActivity.start(this)
                        return@setThrottledClickListeners
                    }
                    if (applied) {
                        ToastUtils.showShort("报名成功")
                        return@setThrottledClickListeners
                    }
                    val userInfo = UserManager.user
                    // A missing userName counts as an incomplete resume, so the user is sent to
                    // fill it in before any phone check.
                    if (userInfo?.userName.isNullOrEmpty()) {
                        // 先完善简历
                        AddJdActivity.start(this)
                        return@setThrottledClickListeners
                    }
                    // With one-key login available, the first callback falls back to manual phone
                    // entry and the second turns a token into a phone request, whose result
                    // reaches the oneKeyLoginLiveData observer, which then applies.
                    if (needsRealMobile()) {
                        if (oneKeyLoginMgr.isAvailable()) {
                            oneKeyLoginMgr.startLogin(this,
                                "为方便您报名岗位，以及用人单位联系您，请先绑定手机号",
                                {
                                    checkMobileBinding()
                                }, { token ->
                                    showLoading()
                                    mineViewModel.getOneKeyLoginPhone(token)
                                })
                        } else {
                            checkMobileBinding()
                        }
                        return@setThrottledClickListeners
                    }
                    applyJob()
                }
            }
        }
    }

    /**
     * 处理手机号
     */
    private fun checkMobileBinding() {
        val userInfo = UserManager.user
        // No stored mobile shows the entry dialog; otherwise the application goes straight ahead.
        if (userInfo?.mobile.isNullOrEmpty()) {
            showEditMobileDialog()
        } else {
            applyJob()
        }
    }

    /**
     * 已登录但还没有真实手机号
     */
    private fun needsRealMobile(): Boolean {
        // Logged-out users return false, although submit already sends them to login before this
        // check.
        if (!UserManager.isLoggedIn) return false
        val userInfo = UserManager.user
        return userInfo?.realMobile.isNullOrEmpty()
    }

    /**
     * 设置手机号
     */
    private fun showEditMobileDialog() {
        // The callback stores the entered mobile locally before editMobile saves it; the outcome
        // arrives in mobileSaveStatus, and userInfo!! throws if no user object exists.
        val dialog = EditMobileDialog("为了用人单位快速联系到您，请补充正确的联系方式") {
            UserManager.editLoginInfo {
                UserManager.user?.mobile = it
            }
            val userInfo = UserManager.user
            homeViewModel.editMobile(userInfo!!)
        }
        editMobileDialog = dialog
        dialog.show(supportFragmentManager, "editDialog")
    }

    private fun loadAd() {
        val adConfig = AdConfig.Builder()
            .setCodeId("jz_job_middle")
            .setWidth(SizeUtils.px2dp(ScreenUtils.getScreenWidth().toFloat()) - 20)
            .setHeight(0)
            .setContainer(binding.adContainer)
            .build()
        // The trailing callback empties the ad container.
        ADUtils.loadAd(this, binding.adContainer, adConfig, "") {
            binding.adContainer.removeAllViews()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindJobInfo(data: HomeTabPageItemBean) {
        binding.tvJobTitle.text = data.title
        binding.tvSalary.text = data.salaryRange
        binding.tvType.text = "${data.city} | ${data.firstTagName}"
        // A missing bound is filled with 0 or 100: minAge "18" with no maxAge gives 18岁-100岁, and
        // both missing gives the unrestricted label.
        val ageText = when {
            !data.maxAge.isNullOrEmpty() && !data.minAge.isNullOrEmpty() -> "年龄：${data.minAge}岁-${data.maxAge}岁"
            !data.maxAge.isNullOrEmpty() && data.minAge.isNullOrEmpty() -> "年龄：0岁-${data.maxAge}岁"
            data.maxAge.isNullOrEmpty() && !data.minAge.isNullOrEmpty() -> "年龄：${data.minAge}岁-100岁"
            else -> "年龄：不限"
        }

        val genderText = data.gender.let {
            // Null and empty gender both give the unrestricted label.
            if ((it ?: "") == "") "性别：不限" else "性别：$it"
        }
        binding.tvRequire.text = "${ageText}\n${genderText}"
        if (!data.addressDetail.isNullOrEmpty()) {
            binding.tvLocation.text = data.addressDetail
        } else {
            // Without a detailed address, one is assembled from province, city and area; a null
            // part appears as the text "null" in these templates.
            binding.tvLocation.text = "${data.province}省${data.city}市${data.area}"
        }
        if (!data.welfare.isNullOrEmpty()) {
            binding.tvWelfare.text = data.welfare
            binding.llFuli.visibility = View.VISIBLE
        } else {
            binding.llFuli.visibility = View.GONE
        }

        binding.tvDescribe.text = data.jobDesc
        binding.tvCompanyName.text = data.company

        loadAd()

        // The view countdown only runs for logged-in users.
        if (UserManager.isLoggedIn) {
            startViewSceneProgress()
        }

        initRecommendList()
    }

    /**
     * 加载推荐职位
     */
    private fun loadRecommendList() {
        // Uses the launch extra again rather than jobId; null becomes an empty string.
        val itemJobId = intent.getStringExtra("key_job_id")
        homeViewModel.getRecommendData(itemJobId ?: "")
    }

    private fun initRecommendList() {
        if (ADUtils.isRecommendEnabled()) {
            binding.tabList.layoutManager = LinearLayoutManager(this@JobDetailActivity)
            binding.tabList.adapter = tabPageAdapter
            tabPageAdapter.setOnItemClickListener onItemClickListener@{ adapter, view, position ->
                val data = adapter.data[position] as? HomeTabPageItemBean ?: return@onItemClickListener
                if (data.isSelfJob) {
                    SelfJobDetailActivity.start(this, data.id)
                } else {
                    // Opens another detail screen with resolveJobNotFound set, so a job missing
                    // there posts a list-refresh event before it closes.
                    start(this, data.id, resolveJobNotFound = true)
                }
            }
            loadRecommendList()
            homeViewModel.recommendLiveData.observe(this) {
                showRecommendList(it)
            }
        }
    }

    private var shouldScrollToList = false // 是否需要自动滚动到推荐列表位置
    private val tabPageAdapter by lazy {
        TabPageItemAdapter(null, false)
    }

    /**
     * 显示推荐列表
     */
    private fun showRecommendList(data: List<HomeTabPageItemBean>?) {
        data ?: return
        // The recommendation section is hidden when the list is empty and shown otherwise; a null
        // list leaves it unchanged.
        binding.llList.visibility = if (data.size > 0) View.VISIBLE else View.GONE
        tabPageAdapter.setList(data)
        if (shouldScrollToList) {
            shouldScrollToList = false
            // Deferred to a later main-thread message so positions are read after the new list has
            // been applied.
            ThreadUtils.getMainHandler().post {
                // 自动滚动到推荐列表位置
                scrollToList()
            }
        }
    }

    /**
     * 自动滚动到推荐列表位置
     */
    private fun scrollToList() {
        val tipsLocation = IntArray(2)
        binding.llTips.getLocationOnScreen(tipsLocation)
        val screenYListTop = tipsLocation[1]
        val scrollLocation = IntArray(2)
        binding.nestScroll.getLocationOnScreen(scrollLocation)
        val screenYScrollTop = scrollLocation[1]
        // 计算滚动到指定位置所需的偏移量
        val scrollToY = binding.nestScroll.scrollY + (screenYListTop - screenYScrollTop)
        binding.nestScroll.smoothScrollTo(0, scrollToY - 20)
    }

    /**
     * 分享
     */
    private fun shareJob() {
        // Sharing does nothing until job details have loaded.
        val curJob = mineViewModel.jobDetailLiveData.value?.first ?: return
        val logo = BitmapFactory.decodeResource(resources, R.drawable.logo)
        val thumbBitmap = AppHelper.copyOnWhiteBackground(logo)
        val dialog: BaseDialogFragment = ShareDialog {
            // The dialog's callback argument is passed through as the last share parameter.
            val detailUrl = AppHelper.buildDetailUrl(jobId ?: "", false)
            AppHelper.shareWebpageToWeChat(
                detailUrl,
                curJob.title ?: "职位详情",
                "真实岗位 靠谱兼职",
                thumbBitmap, it
            )
        }
        dialog.show(supportFragmentManager, "shareDialog")
    }

    /**
     * 浏览任务完成
     */
    private fun showTaskSuccess() {
        // The progress view is hidden even if the activity is closing.
        binding.progress.visibility = View.GONE
        // Avoids showing a dialog on an activity that is finishing or destroyed.
        if (isFinishing || isDestroyed) return
        val dialog = TaskSuccessDialog() {
            // Confirming the dialog reports the task; a successful report makes the taskLiveData
            // observer record the job as viewed.
            completeViewTask()
        }
        dialog.show(supportFragmentManager, "ViewJobSuccessDialog")
    }

    /**
     * 浏览赚，进度
     */
    private fun startViewSceneProgress() {
        // The countdown runs only if the feature is enabled, the caller allowed it, and this job
        // has not been viewed for the task yet.
        if (!ADUtils.isViewTaskEnabled()) return
        // The launcher sets this to true unless the caller passes false.
        if (!intent.getBooleanExtra("key_job_is_show_view_scene", false)) {
            return
        }
        if (AppHelper.hasViewedJob(jobId ?: "")) {
            return
        }
        binding.progress.visibility = View.VISIBLE
        // The countdown lasts 10000 ms, and showTaskSuccess runs when it finishes.
        binding.progress.start(10000L)
        binding.progress.setOnCountdownFinishedListener {
            showTaskSuccess()
        }
    }

    /**
     * 上报浏览任务完成
     */
    private fun completeViewTask() {
        // The result reaches the taskLiveData observer registered in initData.
        earnViewModel.earnDoTask(2, jobId = jobId ?: "")
    }

    /**
     * 报名
     */
    private fun applyJob() {
        // The loading indicator is hidden again by the applyJobLiveData observer.
        showLoading()
        mineViewModel.applyJob(jobId ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops the countdown from calling showTaskSuccess after the screen is
        // gone.
        binding.progress.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Paired with resume below, so the countdown only advances while the screen is in the
        // foreground.
        binding.progress.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.progress.resume()
    }

    companion object JobDetailLauncher {
        /**
         * showViewScene defaults to true and resolveJobNotFound to false; the extra keys must
         * match those read in initData and startViewSceneProgress.
         */
        fun start(context: Context, jobId: String, showViewScene: Boolean = true, resolveJobNotFound: Boolean = false) {
            val intent = Intent(context, JobDetailActivity::class.java)
            intent.putExtra("key_job_id", jobId)
            intent.putExtra("key_job_is_show_view_scene", showViewScene)
            intent.putExtra("key_job_is_resolve_job_not_found", resolveJobNotFound)
            context.startActivity(intent)
        }
    }
}
