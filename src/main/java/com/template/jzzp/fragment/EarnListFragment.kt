/*
 * Runs the earn tab: it fills five task cards with fixed texts, asks MineViewModel for user info
 * and redraws the coin and coupon counts and the sign-in state whenever that LiveData emits. All
 * eight clickable views share one throttled, login-gated handler that logs an analytics event and
 * opens the matching screen or a reward video. The pendingSeeAgain flag links the video's second
 * callback to the next logged-in onResume, which then offers another video once.
 */
package com.template.jzzp.fragment

import ads.AdConfig
import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.miguan.jzzp.R
import app.databinding.FragmentEarnBinding
import com.template.commonlibrary.base.BaseFragment
import com.template.commonlibrary.entity.UserInfoBean
import com.template.commonlibrary.manager.UserManager
import com.template.commonlibrary.utils.AnalyticsUtils
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.commonlibrary.viewmodel.EarnViewModel
import com.template.commonlibrary.viewmodel.MineViewModel
import com.template.jzzp.activity.earn.EarnDetailActivity
import com.template.jzzp.activity.earn.SignActivity
import com.template.jzzp.activity.earn.WalkEarnActivity
import com.template.jzzp.activity.earn.WithDrawActivity
import com.template.jzzp.activity.mine.LoginActivity
import com.template.jzzp.activity.mine.MainActivity
import com.template.jzzp.ad.ADUtils
import com.template.jzzp.dialog.AgainSeeRewardVideoDialog

class EarnListFragment : BaseFragment<FragmentEarnBinding>(FragmentEarnBinding::inflate) {

    private val mineViewModel: MineViewModel by viewModels()
    private val earnViewModel: EarnViewModel by viewModels()

    /**
     * Set only by the reward video's second callback and cleared only in onResume; while logged
     * out on resume it stays true until a later logged-in resume.
     */
    private var pendingSeeAgain = false

    /**
     * Placeholder texts such as "已连续签到-天" are overwritten by bindUserInfo once user info arrives;
     * the view-job and video cards never get their gold views made visible here.
     */
    private fun bindTaskCards() {
        binding.llSign.titleText.text = "每日签到"
        binding.llSign.typeIcon.setImageResource(R.drawable.ic_sign)
        binding.llSign.goldIcon.visibility = View.VISIBLE
        binding.llSign.goldNumText.visibility = View.VISIBLE
        binding.llSign.goldNumText.text = "必得1888金币"
        binding.llSign.actionText.text = "去签到"
        binding.llSign.descText.text = "已连续签到-天"

        binding.llViewJob.titleText.text = "浏览岗位"
        binding.llViewJob.descText.text = "浏览岗位10秒"
        binding.llViewJob.actionText.text = "去浏览"
        binding.llViewJob.typeIcon.setImageResource(R.drawable.ic_view_job)

        binding.llSignContinue.titleText.text = "连续签到"
        binding.llSignContinue.goldIcon.visibility = View.VISIBLE
        binding.llSignContinue.goldNumText.visibility = View.VISIBLE
        binding.llSignContinue.goldNumText.text = "必得365元"
        binding.llSignContinue.actionText.text = "去签到"
        binding.llSignContinue.descText.text = "已连续签到-天"
        binding.llSignContinue.typeIcon.setImageResource(R.drawable.ic_sign_continue)

        binding.llWalk.titleText.text = "走路赚提现券"
        binding.llWalk.goldIcon.visibility = View.VISIBLE
        binding.llWalk.goldNumText.visibility = View.VISIBLE
        binding.llWalk.goldNumText.text = "最多可领10000提现券"
        binding.llWalk.descText.text = "每天走两步，轻松领"
        binding.llWalk.actionText.text = "去走路"
        binding.llWalk.typeIcon.setImageResource(R.drawable.ic_walk)

        binding.llVideo.titleText.text = "看视频赚金币"
        binding.llVideo.descText.text = "每次最少可得288积分"
        binding.llVideo.actionText.text = "去观看"
        binding.llVideo.typeIcon.setImageResource(R.drawable.ic_video)
    }

    /**
     * When logged out the action is skipped and the login screen opens instead; if the fragment
     * has no context, nothing happens at all.
     */
    private inline fun runIfLoggedIn(crossinline action: () -> Unit) {
        if (UserManager.isLoggedIn) {
            action()
        } else {
            context?.let { LoginActivity.start(it) }
        }
    }

    /**
     * Only starts the request; the result comes back through userInfoLiveData, which initData
     * observes.
     */
    private fun refreshMineData() {
        mineViewModel.getUserInfo()
    }

    @SuppressLint("SetTextI18n")
    private fun bindUserInfo(bean: UserInfoBean) {

        // Both counts are shown as the raw numbers from the bean, with no formatting.
        binding.tvCoin.text = bean.userPoint.toString()
        binding.tvCouponNum.text = bean.userCoupon.toString()

        // 每日签到
        binding.llSign.actionText.isSelected = AppHelper.isSignDateValid()
        // isSelected drives both the button's selected look and its label, e.g. isSignDateValid()
        // returning true gives "已签到"; the continuous-sign card below uses the same check, so both
        // cards always agree.
        if (binding.llSign.actionText.isSelected) {
            binding.llSign.actionText.text = "已签到"
        } else {
            binding.llSign.actionText.text = "去签到"
        }
        binding.llSign.descText.text = "已连续签到${bean.serialSignDay}天"

        // 连续签到
        binding.llSignContinue.descText.text = "已连续签到${bean.serialSignDay}天"
        binding.llSignContinue.actionText.isSelected = AppHelper.isSignDateValid()
        if (binding.llSignContinue.actionText.isSelected) {
            binding.llSignContinue.actionText.text = "已签到"
        } else {
            binding.llSignContinue.actionText.text = "去签到"
        }

    }

    override fun initData() {
        bindTaskCards()
        refreshMineData()
        // Null emissions are ignored; a non-null bean is stored in UserManager before the views
        // are redrawn.
        mineViewModel.userInfoLiveData.observe(this) { bean ->
            if (bean != null) {
                UserManager.updateUser(bean)
                bindUserInfo(bean)
            }
        }
    }

    override fun initListeners() {
        super.initListeners()

        // One throttled listener serves all eight views, and the when below picks the branch by
        // comparing view identity.
        setThrottledClickListeners(
            binding.llSign.actionText,
            binding.llViewJob.actionText,
            binding.llSignContinue.actionText,
            binding.llWalk.actionText,
            binding.llVideo.actionText,
            binding.tvMyCoin,
            binding.tvCoupon,
            binding.tvConvertMoney
        ) { view ->
            runIfLoggedIn {
                when (view) {
                    // 每日签到 - 点击跳转签到页
                    binding.llSign.actionText -> {
                        AnalyticsUtils.onUMClickEvent("earn","赚钱page_每日签到")
                        context?.let { SignActivity.start(it) }
                    }
                    // 浏览岗位
                    binding.llViewJob.actionText -> {
                        // Switches to tab 0 only when the host is MainActivity; under any other
                        // host only the event is logged.
                        AnalyticsUtils.onUMClickEvent("earn","赚钱page_浏览岗位")
                        (activity as? MainActivity)?.selectTab(0)
                    }
                    // 连续签到 - 点击跳转签到页
                    binding.llSignContinue.actionText -> {
                        AnalyticsUtils.onUMClickEvent("earn","赚钱page_连续签到")
                        context?.let { SignActivity.start(it) }
                    }
                    // 走路赚钱
                    binding.llWalk.actionText -> {
                        AnalyticsUtils.onUMClickEvent("earn","赚钱page_去走路赚钱")
                        context?.let { WalkEarnActivity.start(it) }
                    }
                    // 视频任务 - 打开激励视频广告
                    binding.llVideo.actionText -> {
                        if (!UserManager.isLoggedIn) {
                            context?.let { LoginActivity.start(it) }
                            return@runIfLoggedIn
                        }
                        AnalyticsUtils.onUMClickEvent("earn","赚钱page_去看激励视频")
                        showRewardVideo()
                    }
                    // 我的金币 - 跳转金币明细
                    binding.tvMyCoin -> {
                        AnalyticsUtils.onUMClickEvent("earn","赚钱page_我的金币")
                        // The second argument tells EarnDetailActivity which history to show,
                        // "coin" here and "coupon" for the coupon view.
                        context?.let { EarnDetailActivity.start(it, "coin") }
                    }
                    // 我的提现券 - 跳转提现券明细
                    binding.tvCoupon -> {
                        AnalyticsUtils.onUMClickEvent("earn","赚钱page_我的提现券")
                        context?.let { EarnDetailActivity.start(it, "coupon") }
                    }
                    // 换现金 - 跳转提现页
                    binding.tvConvertMoney -> {
                        AnalyticsUtils.onUMClickEvent("earn","赚钱page_换现金")
                        context?.let { WithDrawActivity.start(it) }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A logged-out resume skips both the refresh and the see-again dialog, leaving
        // pendingSeeAgain as it was.
        if (!UserManager.isLoggedIn) return
        refreshMineData()

        if (pendingSeeAgain) {
            // Cleared before the dialog is shown so a later resume cannot open it a second time.
            pendingSeeAgain = false
            showSeeAgainRewardDialog()
        }
    }

    /**
     * 播放激励视频广告
     */
    private fun showRewardVideo() {
        // The code id and the type are both the literal "rewardVideo".
        val adConfig = AdConfig.Builder()
            .setCodeId("rewardVideo")
            .setType("rewardVideo")
            .build()
        // The first callback shows a toast on load failure; the second marks pendingSeeAgain and
        // reports task 4 through earnViewModel; the third does nothing.
        ADUtils.showRewardVideo(activity, adConfig, {
            // 加载失败
            ToastUtils.showShort("激励视频加载失败，请稍后重试")
        }, {
            pendingSeeAgain = true
            earnViewModel.earnDoTask(4)
        }, {
        })
    }

    private fun showSeeAgainRewardDialog() {
        // Confirming starts another reward video, so video, resume, dialog, video can repeat for
        // as long as the user keeps confirming.
        AgainSeeRewardVideoDialog {
            AnalyticsUtils.onUMClickEvent("earn","再看一个激励视频弹窗_再看一个")
            showRewardVideo()
        }.show(parentFragmentManager, "AgainSeeRewardVideoDialog")
    }

}
