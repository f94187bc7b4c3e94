/*
 * Shows a daily sign-in screen with seven reward slots, a banner ad and a sign button, and sends
 * sign-in and reward-video tasks to EarnViewModel. Tapping sign checks login, then whether today
 * is already signed, then compares today's reward-video count with a goal tiered by total sign
 * days. Below the goal, a fail dialog offers a reward video whose completion reports task 4;
 * otherwise task 1 is requested. Results arrive through resultObserver, which initData registers
 * with observeForever and onDestroy removes.
 */
package com.template.jzzp.activity.earn

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import ads.AdConfig
import app.databinding.ActivitySignBinding
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.miguan.jzzp.R
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.manager.UserManager
import com.template.commonlibrary.utils.AnalyticsUtils
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.commonlibrary.viewmodel.EarnViewModel
import com.template.jzzp.activity.mine.LoginActivity
import com.template.jzzp.ad.ADUtils
import com.template.jzzp.dialog.SignFailDialog
import com.template.jzzp.dialog.SignSuccessDialog

class SignActivity : BaseActivity<ActivitySignBinding>(ActivitySignBinding::inflate) {

    private var failDialog: SignFailDialog? = null
    private var serialDays = 0
    private val viewModel by viewModels<EarnViewModel>()

    /**
     * Hides loading for every result and ignores failures. The second value is the task id: on
     * task 1 the sign-in succeeded, and on task 4 one more reward video counts toward today's
     * goal.
     */
    private val resultObserver = Observer<Pair<Boolean, Int>> { result ->
        hideLoading()
        if (!result.first) return@Observer
        when (result.second) {
            1 -> {
                // Bumps the local copy rather than rereading the user, so a streak of 4 loaded in
                // updateDays is shown as 5 and passed to the success dialog.
                serialDays++
                updateSignState(true)
                showSignSuccessDialog()
            }
            4 -> AppHelper.incrementSignWatchCount()
        }
    }

    private fun formatDayLabel(day: Int, isSigned: Boolean): String {
        // With totalSignDay 10, day 4 reads 第14天 before signing and 第13天 after, so the labels
        // shift back by one once today is signed.
        val offset = day - if (isSigned) 1 else 0
        return "第${(UserManager.user?.totalSignDay ?: 0) + offset}天"
    }

    @SuppressLint("SetTextI18n")
    private fun updateDays() {
        // Reloaded on every call; a null user gives 0.
        serialDays = UserManager.user?.serialSignDay ?: 0
        binding.tvGoldNum.text = "1888"
        val isSigned = AppHelper.isSignDateValid()
        binding.item1.goldNumText.text = "1888"; binding.item1.dayText.text = "今天"
        binding.item2.goldNumText.text = "1888"; binding.item2.dayText.text = "明天"
        binding.item3.goldNumText.text = "1888"; binding.item3.dayText.text = "后天"
        // The first three slots use fixed relative labels; only slots 4 to 7 are derived from the
        // total.
        binding.item4.goldNumText.text = "1888"; binding.item4.dayText.text = formatDayLabel(4, isSigned)
        binding.item5.goldNumText.text = "1888"; binding.item5.dayText.text = formatDayLabel(5, isSigned)
        binding.item6.goldNumText.text = "1888"; binding.item6.dayText.text = formatDayLabel(6, isSigned)
        binding.item7.goldNumText.text = "1888"; binding.item7.dayText.text = formatDayLabel(7, isSigned)
        updateSignState(AppHelper.isSignDateValid())
    }

    @SuppressLint("SetTextI18n")
    private fun updateSignState(signed: Boolean) {
        binding.item1.goldNumText.isSelected = signed
        binding.item1.dayText.isSelected = signed
        binding.item1.statusImage.setImageResource(if (signed) R.drawable.ic_sign_gold else R.drawable.ic_gift)
        binding.tvHasSign.text = "已连续签到${serialDays}天"
    }

    private fun initView() {
        binding.llTitle.titleText.text = "签到"
        binding.llTitle.titleText.setTextColor(resources.getColor(R.color.white))
        binding.llTitle.backButton.setColorFilter(resources.getColor(R.color.white))
        binding.llTitle.root.setBackgroundColor(resources.getColor(R.color.bg_dark_calculator))
        loadBannerAd()
        updateDays()
    }

    private fun computeWatchGoal(): Pair<Boolean, Int> {
        val user = UserManager.user
        // A null user falls back to the lowest tier.
        val total = user?.totalSignDay ?: return Pair(true, 3)
        // Tiers by total sign days: below 7 needs 3 videos, 7 to 98 needs 10, 99 to 198 needs 30,
        // and 199 or more needs 60. For example, a total of 99 gives 30.
        return when {
            total < 7 -> Pair(true, 3)
            total < 99 -> Pair(true, 10)
            total < 199 -> Pair(true, 30)
            else -> Pair(true, 60)
        }
    }

    private fun loadBannerAd() {
        val config = AdConfig.Builder()
            .setCodeId("jz_result_below")
            .setWidth(ConvertUtils.px2dp(ScreenUtils.getScreenWidth().toFloat()) - 20)
            .setHeight(0)
            .setContainer(binding.adContainer)
            .build()
        // The banner width is the screen width in dp minus 20. The trailing callback empties the
        // container.
        ADUtils.loadAd(this, binding.adContainer, config, "") {
            binding.adContainer.removeAllViews()
        }
    }

    private fun loadRewardVideo() {
        val config = AdConfig.Builder()
            .setCodeId("rewardVideo")
            .setType("rewardVideo")
            .build()
        // The first callback shows a load-failure toast. The second reports task 4, whose success
        // result raises today's watch count in resultObserver.
        ADUtils.showRewardVideo(this, config, {
            ToastUtils.showShort("激励视频加载失败，请稍后重试")
        }, {
            viewModel.earnDoTask(4)
        }) { }
    }

    private fun showSignFailDialog(signedCount: Int, targetCount: Int) {
        // Dismisses any earlier fail dialog, so only one is held at a time.
        failDialog?.dismiss()
        failDialog = SignFailDialog(
            targetCount = targetCount,
            currentCount = signedCount,
            onWatchVideo = {
                AnalyticsUtils.onUMClickEvent(
                    "earn",
                    "签到page_签到失败弹窗_去看激励视频"
                )
                loadRewardVideo()
            }
        )
        failDialog?.show(supportFragmentManager, "SignFailDialog")
    }

    private fun showSignSuccessDialog() {
        // Closing the success dialog finishes the activity.
        SignSuccessDialog(serialDays) { finish() }
            .show(supportFragmentManager, "SignSuccessDialog")
    }

    private fun requestSign() {
        // The loading indicator shown here is hidden by resultObserver.
        showLoading()
        viewModel.earnDoTask(1)
    }

    override fun initData(bundle: Bundle?) {
        initView()
        // observeForever is not bound to the lifecycle, so the removal in onDestroy is what stops
        // results reaching a destroyed activity.
        viewModel.taskLiveData.observeForever(resultObserver)
    }

    override fun initListener() {
        super.initListener()
        setThrottledClickListeners(binding.llTitle.backButton, binding.ivSign) { view ->
            when (view) {
                binding.llTitle.backButton -> finish()
                binding.ivSign -> {
                    // Checks run in order: login, then already signed today, then the video goal.
                    if (!UserManager.isLoggedIn) {
                        LoginActivity.start(this)
                        return@setThrottledClickListeners
                    }
                    if (AppHelper.isSignDateValid()) {
                        ToastUtils.showShort("今日已签到，请明日再来")
                        return@setThrottledClickListeners
                    }
                    AnalyticsUtils.onUMClickEvent(
                        "earn",
                        "签到page_立即签到"
                    )
                    // computeWatchGoal always returns enabled = true, so the plain requestSign below
                    // is reached only if that changes; the second value is how many reward videos
                    // must be watched today before signing.
                    val (enabled, target) = computeWatchGoal()
                    if (enabled) {
                        if (AppHelper.isSignWatchGoalReached(target)) {
                            requestSign()
                        } else {
                            // Shows today's watched count against the target, so the user sees how
                            // many videos remain.
                            showSignFailDialog(AppHelper.getSignWatchCountToday(), target)
                        }
                        return@setThrottledClickListeners
                    }
                    requestSign()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.taskLiveData.removeObserver(resultObserver)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SignActivity::class.java))
        }
    }
}
