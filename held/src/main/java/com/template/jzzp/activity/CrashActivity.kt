package com.template.jzzp.activity

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import app.databinding.ActivityCrashBinding
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.utils.JsonXmlUtils

/**
 * 应用崩溃时展示的界面
 */
class CrashActivity : BaseActivity<ActivityCrashBinding>(ActivityCrashBinding::inflate) {

    override fun initData(savedInstanceState: Bundle?) {
        binding.titleBar.titleText.text = "崩溃了"
        // Lets a long error text scroll inside its own view instead of being cut off.
        binding.errorText.movementMethod = ScrollingMovementMethod()
    }

    override fun onLazyClick() {
        super.onLazyClick()
        // The three buttons share one throttled listener, so rapid repeated taps are damped.
        JsonXmlUtils.setThrottledClickListeners(
            binding.titleBar.backButton, binding.restartButton, binding.closeButton
        ) {
        }
    }
}
