/*
 * Shows the business-side personal center: company, contact name, mobile, avatar, remaining
 * job-post count and membership state, all read from UserManager. onResume redraws everything;
 * initData wires LiveData so membership changes redraw only the membership part. Tapping the buy
 * button asks the view model whether a membership may be opened, and the answer decides between a
 * blocking tip dialog and the membership screen. Other taps open account, order, refund, posting,
 * mode-switch or contact screens, or switch the host activity's tab.
 */
package com.template.jzzp.fragment

import android.annotation.SuppressLint
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.miguan.jzzp.R
import app.databinding.MineTobBinding
import com.template.commonlibrary.base.BaseFragment
import com.template.commonlibrary.manager.UserManager
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.commonlibrary.viewmodel.ToBViewModel
import com.template.jzzp.activity.ShowImageActivity
import com.template.jzzp.activity.mine.AccountActivity
import com.template.jzzp.activity.mine.ApplyRefundActivity
import com.template.jzzp.activity.mine.MainActivity
import com.template.jzzp.activity.mine.MyOrderActivity
import com.template.jzzp.activity.mine.PostJdChooseTypeActivity
import com.template.jzzp.activity.mine.SwitchModeActivity
import com.template.jzzp.activity.mine.VipActivity
import com.template.jzzp.dialog.GeneralTipDialog

/**
 * 个人中心页面（ToB端）
 */
class ToBMineFragment : BaseFragment<MineTobBinding>(MineTobBinding::inflate) {

    /**
     * Scoped to this fragment, so its LiveData and pending checks end with it.
     */
    private val viewModel: ToBViewModel by viewModels()

    /**
     * 更新用户信息
     */
    private fun updateUserInfo() {
        // Logged out: show the login prompt, hide settings, and clear the last user's name, mobile,
        // post count and membership.
        if(!UserManager.isLoggedIn) {
            binding.headImage.setImageResource(R.drawable.nologin)
            binding.companyText.text = "点击登录"
            binding.settingLayout.isGone = true
            binding.usernameText.text = ""
            binding.mobileText.text = ""
            binding.publishJobNumText.text = "0"
            updateVipInfo()
            return
        }
        // Company and contact name come from companyInfo, with placeholder text when it is
        // missing.
        binding.companyText.text = UserManager.companyInfo?.company ?: "公司暂无"
        binding.usernameText.text = UserManager.companyInfo?.name ?: "用户名暂无"
        binding.settingLayout.isVisible = true

        // Prefers realMobile over mobile; if both are empty, mobileText keeps whatever it showed
        // before.
        if(! UserManager.user?.realMobile.isNullOrEmpty()) {
            binding.mobileText.text = "(${UserManager.user?.realMobile})"
        } else if(! UserManager.user?.mobile.isNullOrEmpty()) {
            binding.mobileText.text = "(${UserManager.user?.mobile})"
        }

        // Only the exact value "女" picks the female avatar; null or any other value gets the male
        // one.
        if (UserManager.user?.sex == "女") {
            binding.headImage.setImageResource(R.drawable.ic_female)
        } else {
            binding.headImage.setImageResource(R.drawable.ic_male)
        }
        updateVipInfo()
    }

    /**
     * 更新会员信息
     */
    @SuppressLint("SetTextI18n")
    private fun updateVipInfo() {
        //更新剩余招聘职位数
        val onlineJobNumber = UserManager.vipInfo?.onlineJobNumber
        // The count is changed only when both numbers exist; otherwise the text keeps its previous
        // value.
        val leavePublishJobNumber = UserManager.vipInfo?.leavePublishJobNumber
        if(onlineJobNumber != null && leavePublishJobNumber != null) {
            // Remaining posts shown = online quota minus leave count, e.g. 10 and 3 give 7.
            binding.publishJobNumText.text =
                (onlineJobNumber.toInt() - leavePublishJobNumber.toInt()).toString()
        }

        //更新会员信息
        if (UserManager.isVipEffective) {
            binding.vipNameText.text = UserManager.vipInfo?.productName
            binding.vipDateText.text = "有效期到：${UserManager.vipInfo?.endTime}"
            binding.buyText.isGone = true
        } else {
            binding.vipNameText.text = "开通会员"
            binding.vipDateText.text = "暂无"
            binding.buyText.text = "去开通"
            binding.buyText.isVisible = true
        }
    }

    /**
     * Shown when canOpenVipLiveData reports true; the message asks the user to use up quota on
     * per-application billed jobs before buying a membership.
     */
    private fun showTipsDialog() {
        GeneralTipDialog { }.apply {
            setTitle("提示")
            setMessage("当前仍有按报名量计费的岗位正在使用，请先消耗完剩余额度后再开通会员")
            setConfirmText("好的")
            setCancelText("取消")
            setHideCancel(true)
        }.show(parentFragmentManager, "tipsDialog")
    }

    override fun initData() {
        // Logged-out users skip the remote fetch and still see the cleared state from
        // updateUserInfo.
        if (UserManager.isLoggedIn) {
            viewModel.getPersonalVipInfo()
        }
        UserManager.vipInfoLiveData.observe(this@ToBMineFragment) {
            updateVipInfo()
        }
        // A fetched value is only stored in UserManager here; the vipInfoLiveData observer above
        // handles redrawing. Null results are ignored.
        viewModel.personalVipLiveData.observe(this@ToBMineFragment) {
            if(it != null) {
                UserManager.updateVipInfo(it)
            }
        }
        viewModel.canOpenVipLiveData.observe(this) {
            // Ends the loading shown by the buy click. True shows the tip dialog, while false or
            // null opens the membership screen.
            hideLoading()
            if (it == true) {
                showTipsDialog()
            } else {
                context?.let { VipActivity.start(it) }
            }
        }
    }

    override fun onLazyClick() {
        super.onLazyClick()
        // Views are matched by identity in the when below, so each view listed here needs a branch
        // to do anything.
        setThrottledClickListeners(
            binding.onlinePositionLayout, binding.findJobLayout, binding.postJobLayout, binding.settingLayout,
            binding.kfLayout, binding.buyText, binding.bdLayout, binding.postOtherLayout, binding.orderLayout,
            binding.refundLayout
        ) {
            when(it) {
                binding.onlinePositionLayout -> {
                    // Switches to tab 1 only when hosted by MainActivity; under any other host the
                    // tap does nothing.
                    val activity = getActivity() as? MainActivity
                    activity?.selectTab(1)
                }
                binding.findJobLayout -> context?.let { SwitchModeActivity.start(it) }
                binding.postJobLayout -> context?.let { PostJdChooseTypeActivity.start(it) }
                binding.settingLayout -> context?.let { AccountActivity.start(it) }
                binding.buyText -> {
                    // Loading stays up until canOpenVipLiveData emits.
                    showLoading()
                    viewModel.checkUserJobApplyNum()
                }
                binding.bdLayout, binding.postOtherLayout -> {
                    context?.let { ctx ->
                        AppHelper.runOrOpenPosting(ctx) {
                            ShowImageActivity.start(ctx, "联系商务", "https://images.example/mp/img/postImage.png", false)
                        }
                    }
                }
                binding.orderLayout -> context?.let { MyOrderActivity.start(it) }
                binding.refundLayout -> context?.let { ApplyRefundActivity.start(it) }
                binding.kfLayout -> {
                    activity?.apply {
                        // The customer-service page opens as a mini program in the Gh variant;
                        // otherwise a contact image screen opens with an empty URL.
                        if(AppHelper.isGhProgram()) {
                            AppHelper.launchMiniProgram(this, AppHelper.getProgramId(), "pages_House/customerservicePage")
                        }else{
                            ShowImageActivity.start(this, "联系客服", "", true)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws on every resume so changes made on other screens, such as logging in or out,
        // show on return.
        updateUserInfo()
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance(): ToBMineFragment = ToBMineFragment()
    }

}
