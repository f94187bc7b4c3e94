/*
 * Shows the user's current role, job seeker or recruiter, as reported by AppHelper.isTocMode, and
 * switches to the other role on tap. The labels are set once in initData and are not updated while
 * the page stays open.
 */
package com.template.jzzp.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.SwitchModeBinding
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.setThrottledClickListeners

class SwitchModeActivity : BaseActivity<SwitchModeBinding>(SwitchModeBinding::inflate) {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SwitchModeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.llTitle.titleText.setText("身份切换")

        if (AppHelper.isTocMode()) {
            binding.tvAccounttype.setText("您当前的身份是“求职者”")
            binding.tvSwitch.setText("切换“招聘者”身份")
        } else {
            binding.tvAccounttype.setText("您当前的身份是“招聘者”")
            binding.tvSwitch.setText("切换“求职者”身份")
        }
    }

    override fun onLazyClick() {
        super.onLazyClick()

        setThrottledClickListeners(binding.llTitle.backButton, binding.tvSwitch, binding.tvBack) { view ->
            when (view) {
                binding.llTitle.backButton, binding.tvBack -> {
                    finish()
                }
                // The third argument to MainActivity.launch is !isTocMode(), read before the call,
                // so it names the mode being switched to: true when leaving ToC mode and false
                // when leaving B mode.
                binding.tvSwitch -> {
                    // Leaving ToC mode needs a published job. With one, MainActivity is launched
                    // in B mode. Without one, the user is sent to PostJdChooseTypeActivity to post
                    // a job first.
                    if (AppHelper.isTocMode()) {
                        // 从C端切换到B端
                        if (AppHelper.isJobPublished()) {
                            // 已发布岗位，切换到B端模式
                            MainActivity.launch(this, this, !AppHelper.isTocMode())
                        } else {
                            // 未发布岗位，跳转到发布页面
                            PostJdChooseTypeActivity.start(this)
                        }
                    } else {
                        // 从B端切换到C端
                        MainActivity.launch(this, this, !AppHelper.isTocMode())
                    }
                }
            }
        }
    }
}
