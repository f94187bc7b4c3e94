/*
 * Shows today's walking progress toward coupon rewards and lets a logged-in user claim coupons for
 * steps not yet claimed. Once the activity-recognition permission is held, updateWalkProgress
 * reads the step count, fills the fields steps and progress, and draws the bar. A claim click
 * sends steps through viewModel.earnDoTask. The taskLiveData observer then shows the success
 * dialog and adds those steps to AppHelper's daily walk count, so the next calculation subtracts
 * them.
 */
package com.template.jzzp.activity.earn

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.miguan.jzzp.R
import app.databinding.ActivityWalkEarnBinding
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.manager.UserManager
import com.template.commonlibrary.utils.AnalyticsUtils
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.commonlibrary.viewmodel.EarnViewModel
import com.template.jzzp.activity.mine.LoginActivity
import com.template.jzzp.dialog.TaskSuccessDialog
import com.template.jzzp.view.ProgressMarker
import step.StepManager

class WalkEarnActivity : BaseActivity<ActivityWalkEarnBinding>(ActivityWalkEarnBinding::inflate) {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WalkEarnActivity::class.java))
        }
    }

    private val viewModel: EarnViewModel by viewModels<EarnViewModel>()

    /**
     * Step thresholds for the two reward tiers. They also label the first two markers and split
     * the bar mapping in updateWalkProgress into segments.
     */
    private val minSteps = 100f
    private val maxSteps = 1000f
    /**
     * progress first holds the adjusted step count, then its position on the bar. steps holds the
     * claimable steps and stays 0 until updateWalkProgress runs, so a claim before then is
     * refused.
     */
    private var progress = 0
    private var steps = 0

    override fun initData(savedInstanceState: Bundle?) {
        initViews()
        //监听领取提现券状态
        viewModel.taskLiveData.observe(this) {
            // Loading is hidden on every result, but only a true first value shows the dialog and
            // records the claim.
            hideLoading()
            if (it.first) {
                displaySuccessDialog()
                // Runs after the dialog is built, so the amount shown is still based on the
                // unreduced steps.
                AppHelper.addWalkCount(steps)
            }
        }
    }

    /**
     * Uses the same tiers as the button text in updateWalkProgress; for example, 550 steps give
     * 500.
     */
    private fun getCouponAmount(): String {
        return when {
            steps < minSteps -> "0"
            steps < maxSteps -> "500"
            else -> "1000"
        }
    }

    private fun initViews() {
        binding.titleLayout.titleText.text = "走路赚提现券"
        binding.titleLayout.titleText.setTextColor(resources.getColor(R.color.white))
        binding.titleLayout.backButton.setColorFilter(resources.getColor(R.color.white))
        binding.titleLayout.root.setBackgroundColor(resources.getColor(R.color.project_FF374F))
        binding.progressView.setProgressMarkers(
            listOf(
                ProgressMarker(
                    10000,
                    "${minSteps.toInt()}步",
                    ResourceUtils.getDrawable(R.drawable.ic_coupon),
                    "500张"
                ),
                ProgressMarker(
                    20000,
                    "${maxSteps.toInt()}步",
                    ResourceUtils.getDrawable(R.drawable.ic_coupon),
                    "1000张"
                ),
                ProgressMarker(
                    30000,
                    "3万步",
                    ResourceUtils.getDrawable(R.drawable.ic_coupon),
                    "1万张"
                )
            )
        )
        // Without the permission the page shows placeholders. The request callback in
        // checkStepPermission calls updateWalkProgress later if the permission is granted.
        if (!checkStepPermission()) {
            binding.walkNumView.text = "暂无"
            binding.progressView.setProgress(0)
            binding.getCouponView.text = "开启权限"
            return
        }
        updateWalkProgress()
    }

    @SuppressLint("SetTextI18n")
    private fun updateWalkProgress() {
        // The step count is tripled, raised by 200 when under 200, and capped at 28000; for
        // example, a count of 50 gives 150, then 350.
        progress = StepManager.getStepCount(this) * 3
        if (progress < 200) {
            progress += 200
        }
        if (progress >= 28000) {
            progress = 28000
        }
        binding.llWalkInfo.visibility = View.VISIBLE
        binding.couponView.text = UserManager.user?.userCoupon.toString() + "提现券"

        //可领取的步数
        steps = progress - AppHelper.getWalkCountToday()
        //可领取量
        if (steps < minSteps) {
            binding.getCouponView.text = "步数不足，无法领取"
        } else if (steps < maxSteps) {
            binding.getCouponView.text = "领500张"
        } else {
            binding.getCouponView.text = "领1000张"
        }

        binding.walkNumView.text = progress.toString()
        if (progress <= minSteps) {
            progress = (progress * (10000f / minSteps)).toInt()
            if (progress >= 10000) {
                progress = 10000
            }
        } else if (progress <= maxSteps) {
            // Maps 100–1000 onto 10000–20000; for example, 550 gives 10000/900*450 = 5000, plus
            // 10000 = 15000.
            progress = (10000 / (maxSteps - minSteps) * (progress - minSteps)).toInt() + 10000
            if (progress >= 20000) {
                progress = 20000
            }
        } else {
            // Maps 1000–28000 onto 20000–28000, so the bar never reaches the 30000 marker; for
            // example, 10000 gives about 2666 + 20000 = 22666.
            progress = (8000 / (28000f - maxSteps) * (progress - maxSteps)).toInt() + 20000
            if (progress >= 28000) {
                progress = 28000
            }
        }
        binding.progressView.setProgress(progress)
    }

    private fun displaySuccessDialog() {
        TaskSuccessDialog("领取提现券成功", R.drawable.ic_coupon, "确定", "+${getCouponAmount()}", false) {
            finish()
        }.show(supportFragmentManager, "ViewJobSuccessDialog")
    }

    private fun checkStepPermission(): Boolean {
        if (!StepManager.hasPermission(this)) {
            binding.flLocationTips.visibility = View.VISIBLE
            // The request is asynchronous. The callback hides the tips, a grant refreshes the
            // progress, and a permanent denial opens the app's system settings.
            PermissionUtils.permission(Manifest.permission.ACTIVITY_RECOGNITION)
                .callback { isAllGranted, granted, deniedForever, denied ->
                    binding.flLocationTips.visibility = View.GONE
                    if (isAllGranted) {
                        StepManager.setPermissionGranted(this, true)
                        updateWalkProgress()
                    } else if (deniedForever.isNotEmpty()) {
                        //永久拒绝
                        PermissionUtils.launchAppDetailsSettings()
                    }
                }
                .request()
            // Returns false at once, so callers stop here while the request is pending.
            return false
        }
        StepManager.setPermissionGranted(this, true)
        return true
    }

    override fun initListener() {
        super.initListener()
        setThrottledClickListeners(binding.titleLayout.backButton, binding.getCouponView) {
            if (it == binding.titleLayout.backButton) {
                finish()
            } else if (it == binding.getCouponView) {
                // Checks run in the order login, permission, threshold, so a guest goes to login
                // without seeing a permission prompt.
                if (!UserManager.isLoggedIn) {
                    LoginActivity.start(this)
                    return@setThrottledClickListeners
                }

                if (!checkStepPermission()) {
                    return@setThrottledClickListeners
                }

                if (steps < minSteps) {
                    ToastUtils.showShort("步数不足，无法领取")
                    return@setThrottledClickListeners
                }
                AnalyticsUtils.onUMClickEvent("earn", "走路page_领取提现券_$steps")
                showLoading()
                // The loading view stays until taskLiveData emits; steps is sent as a string with
                // task type 3.
                viewModel.earnDoTask(taskType = 3, stepNum = steps.toString())
            }
        }
    }
}
