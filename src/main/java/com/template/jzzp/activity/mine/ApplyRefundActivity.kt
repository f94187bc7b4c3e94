/*
 * Shows a refund screen whose only action is the submit button, which sends the user to customer
 * service. When AppHelper.isGhProgram() is true it launches a mini program at a fixed
 * customer-service page path, using the id from getProgramId. Otherwise it opens ShowImageActivity
 * titled "联系客服". The screen takes no input and returns no result.
 */
package com.template.jzzp.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.MyRefundBinding
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.jzzp.activity.ShowImageActivity

/**
 * 申请退款
 */
class ApplyRefundActivity : BaseActivity<MyRefundBinding>(MyRefundBinding::inflate) {

    companion object {
        /**
         * Sends no extras, because the screen reads nothing from its intent.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ApplyRefundActivity::class.java))
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.llTitle.titleText.setText("我要退款")
    }

    override fun onLazyClick() {
        super.onLazyClick()
        setThrottledClickListeners(
            binding.tvSubmit
        ) {
            when (it) {
                binding.tvSubmit -> {
                    // Clicks on tvSubmit are throttled through setThrottledClickListeners, so
                    // rapid repeated taps do not launch several targets.
                    if (AppHelper.isGhProgram()) {
                        AppHelper.launchMiniProgram(
                            this,
                            AppHelper.getProgramId(),
                            "pages_House/customerservicePage"
                        )
                    } else {
                        ShowImageActivity.start(
                            this, "联系客服", "", true
                        )
                    }
                }
            }
        }
    }
}
