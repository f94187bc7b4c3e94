/*
 * Shows the user's profile tab: resume status, apply counts, account and mobile, app version, and
 * entry rows that open job lists, resume editing, customer service, guides, agreements and account
 * settings. Views are drawn from the shared UserManager state by updateUserViews, which runs on
 * every onResume and again whenever a user info response with a userName is merged. initData
 * subscribes to three MineViewModel LiveData streams, and the fetch calls in refreshData, onResume
 * and the version row feed them. Most click targets pass through checkLoginThen, so a logged-out
 * user is sent to login instead of the target screen.
 */
package com.template.jzzp.fragment

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.AppUtils
import com.miguan.jzzp.R
import app.databinding.MineBinding
import com.template.commonlibrary.base.BaseFragment
import com.template.commonlibrary.manager.UserManager
import com.template.commonlibrary.utils.AnalyticsUtils
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.commonlibrary.viewmodel.MineViewModel
import com.template.jzzp.activity.AddJdActivity
import com.template.jzzp.activity.JobStatusActivity
import com.template.jzzp.activity.ShowImageActivity
import com.template.jzzp.activity.WebViewActivity
import com.template.jzzp.activity.mine.AccountActivity
import com.template.jzzp.activity.mine.MainActivity
import com.template.jzzp.activity.mine.SwitchModeActivity
import com.template.jzzp.update.AppUpdateUtils

class MineFragment : BaseFragment<MineBinding>(MineBinding::inflate) {
    companion object {
        fun newInstance() = MineFragment()

    }
    /**
     * Scoped to this fragment by viewModels(), so the LiveData observed in initData and the
     * fetches started elsewhere share one instance.
     */
    private val viewModel: MineViewModel by viewModels()

    /**
     * Runs block only for a logged-in user. Otherwise it logs a click event and opens login.
     */
    override fun checkLoginThen(block: () -> Unit) {
        if (!UserManager.isLoggedIn) AnalyticsUtils.onUMClickEvent("mine", "登录")
        super.checkLoginThen(block)
    }
    /**
     * Only the apply counts are fetched here, and the result reaches the views through the
     * applyCount observer in initData.
     */
    private fun refreshData() {
        viewModel.getApplyCount()
    }
    /**
     * Two checks run independently: a non-empty userName counts as a finished resume (score and
     * progress 100), while login state drives the name, mobile and avatar. A logged-in user with
     * no userName therefore sees the account row with a resume score of 0.
     */
    private fun updateUserViews() {
        val bean = UserManager.user
        if (bean?.userName.isNullOrEmpty().not()) {
            binding.tvMyJd.visibility = View.GONE
            binding.tvWrite.visibility = View.GONE
            binding.tvTips.visibility = View.GONE
            binding.tvTipsContent.visibility = View.GONE
            binding.csContent.visibility = View.GONE
            binding.llSend.visibility = View.VISIBLE
            binding.llMyJd.visibility = View.VISIBLE
            binding.tvJd.text = "已完善简历"
            binding.tvJdScore.text = "100"
            binding.progressBar.progress = 100
        } else {
            binding.tvMyJd.visibility = View.VISIBLE
            binding.tvWrite.visibility = View.VISIBLE
            binding.tvTips.visibility = View.VISIBLE
            binding.tvTipsContent.visibility = View.VISIBLE
            binding.csContent.visibility = View.VISIBLE
            binding.llSend.visibility = View.GONE
            binding.llMyJd.visibility = View.GONE
            binding.tvJd.text = "待完善简历"
            binding.tvJdScore.text = "0"
            binding.progressBar.progress = 0
        }
        if (UserManager.isLoggedIn) {
            binding.tvLogin.text = "微信用户"
            binding.llAccount.visibility = View.VISIBLE

            // realMobile takes precedence over mobile, and if both are empty tvMobile keeps
            // whatever text it had before.
            if (!UserManager.user?.realMobile.isNullOrEmpty()) {
                binding.tvMobile.text = "(" + UserManager.user?.realMobile + ")"
            } else if (!UserManager.user?.mobile.isNullOrEmpty()) {
                binding.tvMobile.text = "(" + UserManager.user?.mobile + ")"
            }

            // Any other value, including a null user or sex, gets the male icon.
            if (UserManager.user?.sex == "女") {
                binding.ivHead.setImageResource(R.drawable.ic_female)
            } else {
                binding.ivHead.setImageResource(R.drawable.ic_male)
            }
        } else {
            // Counts are reset here because refreshData is skipped while logged out, so no
            // applyCount update would clear them.
            binding.tvAll.text = "0"
            binding.tvSign.text = "0"
            binding.ivHead.setImageResource(R.drawable.nologin)
            binding.tvLogin.text = "点击登录"
            binding.llAccount.visibility = View.GONE
            binding.tvMobile.text = ""
        }
    }
    override fun initData() {
        binding.tvVersion.text = AppUtils.getAppVersionName()
        viewModel.applyCount.observe(this) {
            // A null result leaves the counts already on screen.
            if (it == null) return@observe
            binding.tvAll.text = it.total
            binding.tvSign.text = it.joinNum
        }
        // User info is requested once per initData, while counts are refetched on every resume.
        viewModel.getUserInfo()
        viewModel.userInfoLiveData.observe(this) {
            // A user info response without a userName is never merged, so it cannot overwrite the
            // stored user. A merged one is shown at once, even after onResume drew the views.
            if (it != null && it.userName.isNullOrEmpty().not()) {
                UserManager.mergeUserInfo(it)
                updateUserViews()
            }
        }
        viewModel.versionUpdateLiveData.observe(this) {
            // A null value is ignored, so no update check runs.
            if (it != null) {
                AppUpdateUtils.checkUpdate(activity as AppCompatActivity, it, true)
            }
        }

    }

    override fun initListeners() {
        super.initListeners()
        // One throttled listener serves all these views, and the when below picks the action by
        // view identity.
        setThrottledClickListeners(
            binding.ivTopbg,
            binding.llAll,
            binding.llSign,
            binding.llMyJd,
            binding.llPost,
            binding.llKf, binding.llSecurity, binding.llPrivacy, binding.llVersion, binding.llAccount, binding.llSend, binding.csLl
        ) {
            when (it) {
                // The block is empty, so this only has an effect when logged out, through the
                // login path of checkLoginThen.
                binding.ivTopbg -> checkLoginThen { }
                // The "all" and "sign" rows open the same activity, with -1 and 1 as the second
                // argument.
                binding.llAll -> checkLoginThen { JobStatusActivity.start(context ?: return@checkLoginThen, -1) }
                binding.llSign -> checkLoginThen { JobStatusActivity.start(context ?: return@checkLoginThen, 1) }
                binding.llMyJd -> checkLoginThen {
                    AnalyticsUtils.onUMClickEvent("mine", "简历")
                    AddJdActivity.start(context ?: return@checkLoginThen) }
                binding.llPost -> checkLoginThen {
                    AnalyticsUtils.onUMClickEvent("mine", "发布岗位")
                    SwitchModeActivity.start(context ?: return@checkLoginThen) }
                binding.llKf -> {
                    AnalyticsUtils.onUMClickEvent("mine", "添加客服")
                    // A click is dropped if the fragment is no longer attached to an activity.
                    val act = activity ?: return@setThrottledClickListeners
                    // Depending on isGhProgram, the customer service row opens a mini program page
                    // or an image screen.
                    if (AppHelper.isGhProgram()) AppHelper.launchMiniProgram(act, AppHelper.getProgramId(), "pages_House/customerservicePage")
                    else ShowImageActivity.start(act, "联系客服", "", true)
                }
                // The security and privacy rows are not login-gated.
                binding.llSecurity -> ShowImageActivity.start(context ?: return@setThrottledClickListeners, "防骗指南", "https://www.host.example/mp/img/fraudpreventionImage.png")
                binding.llPrivacy -> {
                    WebViewActivity.start(context ?: return@setThrottledClickListeners, "隐私协议", "https://www.host.example/app-agreement.html")
                }
                // Fetching upgrade info posts to versionUpdateLiveData, and the observer in
                // initData then runs the update check.
                binding.llVersion -> viewModel.getUpgradeInfo()
                // Only users without a resume are sent to fill one in
                binding.csLl ->
                    if (UserManager.user?.userName.isNullOrEmpty()) {
                        // This follows the same logged, login-gated path as the llMyJd row.
                        checkLoginThen {
                            AnalyticsUtils.onUMClickEvent("mine", "简历")
                            AddJdActivity.start(context ?: return@checkLoginThen) }
                    }
                // No login check is needed because llAccount is only visible when logged in.
                binding.llAccount -> AccountActivity.start(context ?: return@setThrottledClickListeners)
                // The as? cast makes this click do nothing when the host is not MainActivity.
                binding.llSend ->   (activity as? MainActivity)?.selectTab(0)
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Views are redrawn even when logged out, so a logout made on another screen shows when
        // the user returns here.
        if (UserManager.isLoggedIn) refreshData()
        updateUserViews()
    }
}
