package com.template.jzzp.activity.earn

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import adconfig.AdConfig
import app.databinding.ActivitySignBinding
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.h_2
import com.blankj.utilcode.util.y_2
import com.miguan.jzzp.R
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.manager.UserManager
import com.template.commonlibrary.utils.AnalyticsUtils
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.JsonXmlUtils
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
     * Task results arrive as (success, task id): id 1 is the sign-in itself and id 4 is a watched
     * reward video; failures only clear the loading state.
     */
    private val resultObserver = Observer<Pair<Boolean, Int>> { result ->
        hideLoading()
        if (!result.first) return@Observer
        when (result.second) {
            1 -> {
                // The streak is bumped locally instead of re-read from the user, so the success
                // dialog and header show the new count before the user record refreshes.
                serialDays++
                updateSignState(true)
                showSignSuccessDialog()
            }
            4 -> AppHelper.incrementSignWatchCount()
        }
    }

    private fun formatDayLabel(day: Int, isSigned: Boolean): String {
        // After today's sign-in the running total already counts today, so one is subtracted to
        // keep the labels at the same days. For example, with a total of 10 and not yet signed,
        // item 4 reads day 14; once signed, the total is 11 and it still reads day 14.
        val offset = day - if (isSigned) 1 else 0
        return "第${(UserManager.getUser()?.totalSignDay ?: 0) + offset}天"
    }

    @SuppressLint("SetTextI18n")
    private fun updateDays() {
        serialDays = UserManager.getUser()?.serialSignDay ?: 0
        binding.tvGoldNum.text = "1888"
        val isSigned = AppHelper.isSignDateValid()
        binding.item1.tvReward.text = "1888"; binding.item1.tvDayLabel.text = "今天"
        binding.item2.tvReward.text = "1888"; binding.item2.tvDayLabel.text = "明天"
        binding.item3.tvReward.text = "1888"; binding.item3.tvDayLabel.text = "后天"
        binding.item4.tvReward.text = "1888"; binding.item4.tvDayLabel.text = formatDayLabel(4, isSigned)
        binding.item5.tvReward.text = "1888"; binding.item5.tvDayLabel.text = formatDayLabel(5, isSigned)
        binding.item6.tvReward.text = "1888"; binding.item6.tvDayLabel.text = formatDayLabel(6, isSigned)
        binding.item7.tvReward.text = "1888"; binding.item7.tvDayLabel.text = formatDayLabel(7, isSigned)
        updateSignState(AppHelper.isSignDateValid())
    }

    @SuppressLint("SetTextI18n")
    private fun updateSignState(signed: Boolean) {
        binding.item1.tvReward.isSelected = signed
        binding.item1.tvDayLabel.isSelected = signed
        binding.item1.ivIcon.setImageResource(if (signed) R.drawable.ic_sign_gold else R.drawable.ic_gift)
        binding.tvHasSign.text = "已连续签到${serialDays}天"
    }

    private fun initView() {
        binding.llTitle.tvTitle.text = "签到"
        binding.llTitle.tvTitle.setTextColor(resources.getColor(R.color.white))
        binding.llTitle.ivBack.setColorFilter(resources.getColor(R.color.white))
        binding.llTitle.root.setBackgroundColor(resources.getColor(R.color.bg_dark_calculator))
        loadBannerAd()
        updateDays()
    }

    private fun computeReward(): Pair<Boolean, Int> {
        val user = UserManager.getUser()
        // A missing user is treated like a new signer and needs 3 videos.
        val total = user?.totalSignDay ?: return Pair(true, 3)
        return when {
            // Thresholds on total sign days: under 7 needs 3 videos, under 99 needs 10, under 199
            // needs 30, and from 199 on it needs 60.
            total < 7 -> Pair(true, 3)
            total < 99 -> Pair(true, 10)
            total < 199 -> Pair(true, 30)
            else -> Pair(true, 60)
        }
    }

    private fun loadBannerAd() {
        val config = AdConfig.AdConfigBuilder()
            .setAdPosition("jz_result_below")
            .setWidth(h_2.d(y_2.d()) - 20)
            .setHeight(0)
            .setContainer(binding.adContainer)
            .build()
        ADUtils.loadBanner(this, binding.adContainer, config, "") {
            binding.adContainer.removeAllViews()
        }
    }

    private fun loadRewardVideo() {
        val config = AdConfig.AdConfigBuilder()
            .setAdPosition("rewardVideo")
            .setAdType("rewardVideo")
            .build()
        ADUtils.showRewardVideo(this, config, {
            ToastUtils.x("激励视频加载失败，请稍后重试")
        }, {
            // Only a completed video reports task 4, which the observer turns into one more watch
            // counted for today.
            viewModel.earnDoTask(4)
        }) { }
    }

    private fun showSignFailDialog(signedCount: Int, targetCount: Int) {
        // Any earlier fail dialog is dismissed first so repeated taps never stack two of them.
        failDialog?.dismiss()
        failDialog = SignFailDialog(
            targetCount = targetCount,
            currentCount = signedCount,
            onWatchVideo = {
                AnalyticsUtils.instance.onUMClickEvent(
                    "earn",
                    "签到page_签到失败弹窗_去看激励视频"
                )
                loadRewardVideo()
            }
        )
        failDialog?.show(supportFragmentManager, "SignFailDialog")
    }

    private fun showSignSuccessDialog() {
        // Closing the success dialog also closes this screen.
        SignSuccessDialog(serialDays) { finish() }
            .show(supportFragmentManager, "SignSuccessDialog")
    }

    private fun requestSign() {
        showLoading()
        viewModel.earnDoTask(1)
    }

    override fun initData(bundle: Bundle?) {
        initView()
        // The observer is registered without a lifecycle owner, so onDestroy must remove it or it
        // would keep this activity reachable.
        viewModel.taskLiveData.g(resultObserver)
    }

    override fun initListeners() {
        super.initListeners()
        JsonXmlUtils.setThrottledClickListeners(binding.llTitle.ivBack, binding.ivSign) { view ->
            when (view) {
                binding.llTitle.ivBack -> finish()
                binding.ivSign -> {
                    // Login is checked before the date so a signed-out user is never told they
                    // already signed today.
                    if (!UserManager.isLoggedIn()) {
                        LoginActivity.navigator.start(this)
                        return@setThrottledClickListeners
                    }
                    if (AppHelper.isSignDateValid()) {
                        ToastUtils.x("今日已签到，请明日再来")
                        return@setThrottledClickListeners
                    }
                    AnalyticsUtils.instance.onUMClickEvent(
                        "earn",
                        "签到page_立即签到"
                    )
                    // computeReward always returns enabled = true, so the plain requestSign below
                    // is reached only if that changes; the second value is how many reward videos
                    // must be watched today before signing.
                    val (enabled, target) = computeReward()
                    if (enabled) {
                        if (AppHelper.isSignWatchGoalReached(target)) {
                            requestSign()
                        } else {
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
        viewModel.taskLiveData.k(resultObserver)
    }

    companion object {
        fun Context.start() {
            startActivity(Intent(this, SignActivity::class.java))
        }
    }
}
