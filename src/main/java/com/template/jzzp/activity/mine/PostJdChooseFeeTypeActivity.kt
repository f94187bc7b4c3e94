/*
 * Lets the user choose how a job posting is paid for: opening a membership through VipActivity, or
 * buying an application count through BuyCountActivity with the job details this page was started
 * with. The ToBViewModel flag in canOpenVipLiveData is copied into vipAllowed, and the membership
 * tap reads that field to pick between VipActivity and a tip dialog. Both back paths go through
 * handleBack, and a ToBPositionRefresh event closes the page.
 */
package com.template.jzzp.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.databinding.PostJdChooseFeeTypeBinding
import com.miguan.jzzp.R
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.entity.ToBPositionRefresh
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.commonlibrary.viewmodel.ToBViewModel
import com.template.jzzp.dialog.GeneralTipDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PostJdChooseFeeTypeActivity : BaseActivity<PostJdChooseFeeTypeBinding>(PostJdChooseFeeTypeBinding::inflate) {
    companion object {
        /**
         * jobId is nullable and stored as given; BuyCountActivity later gets it through
         * getIntExtra with a default of -1, so a null id arrives there as -1.
         */
        fun start(context: Context, jobId: Int?,jobTitle: String?,jobRemainApply: Int,jobCity: String?, jobSecondId: String?) {
            val intent = Intent(context, PostJdChooseFeeTypeActivity::class.java)
            intent.putExtra("JOB_ID", jobId)
            intent.putExtra("JOB_TITLE", jobTitle)
            intent.putExtra("JOB_REMAINAPPLY", jobRemainApply)
            intent.putExtra("JOB_CITY", jobCity)
            intent.putExtra("JOB_SECOND_ID", jobSecondId)
            context.startActivity(intent)
        }
    }

    /**
     * Shown instead of VipActivity when vipAllowed is false; it only informs the user and starts
     * no other page.
     */
    private fun showTipsDialog() {
        GeneralTipDialog {
        }.apply {
            setTitle("提示")
            setMessage("当前仍有按报名量计费的岗位正在使用，请先消耗完剩余额度后再开通会员")
            setConfirmText("好的")
            setCancelText("取消")
            setHideCancel(true)
        }.show(supportFragmentManager, "tipsDialog")
    }

    // 为 false 时不能开通会员，点击后弹出提示
    private var vipAllowed = true

    private val viewModel: ToBViewModel by viewModels()

    override fun initData(savedInstanceState: Bundle?) {
        binding.llTitle.root.setBackgroundColor(resources.getColor(R.color.color_title_bar))

        // vipAllowed starts as true, so a tap on llBuyvip before the first value is observed goes
        // straight to VipActivity.
        viewModel.canOpenVipLiveData.observe(this) {
            vipAllowed = it != true
        }
    }

    private fun handleBack() {
        if (AppHelper.isTocMode()) {
            // C端模式：打开 MainActivity
            MainActivity.launch(this, this, false)
        } else {
            // B端模式：关闭当前页
            finish()
        }
    }

    override fun onLazyClick() {
        super.onLazyClick()

        // 使用防重复点击监听器
        setThrottledClickListeners(binding.llTitle.backButton, binding.llBuyvip, binding.llBuycount) { view ->
            when (view) {
                binding.llTitle.backButton -> {
                    handleBack()
                }
                binding.llBuyvip -> {
                    if (!vipAllowed) {
                        showTipsDialog()
                    } else {
                        VipActivity.start(this)
                    }
                }
                binding.llBuycount -> {
                    // Missing extras arrive as -1 for JOB_ID and 0 for JOB_REMAINAPPLY, and the
                    // string extras pass through as null.
                    BuyCountActivity.start(this,intent.getIntExtra("JOB_ID", -1), intent.getStringExtra("JOB_TITLE"), intent.getIntExtra("JOB_REMAINAPPLY", 0), intent.getStringExtra("JOB_CITY"), intent.getStringExtra("JOB_SECOND_ID"))
                }
            }
        }
    }

    /**
     * 处理返回按钮（手机自带返回）
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super is not called, so handleBack fully replaces the system back action.
        handleBack()
    }

    override fun onResume() {
        super.onResume()

        // The check runs on every resume, so it repeats whenever the user comes back to this page,
        // for example from VipActivity or BuyCountActivity.
        viewModel.checkUserJobApplyNum()
    }

    // 启用 EdgeToEdge
    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    /**
     * Any ToBPositionRefresh closes this page, no matter which job it concerns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(event: ToBPositionRefresh) {
        finish()
    }
}
