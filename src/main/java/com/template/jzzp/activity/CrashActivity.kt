/*
 * Shows the error text after a crash and lets the user restart or close the app. start opens the
 * screen in a cleared new task with the text in the "error" extra, and initData shows that text in
 * a scrollable view. Restart launches the app's launch intent in a fresh task and finishes. Back
 * and close both finish and then kill the process.
 */
package com.template.jzzp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.text.method.ScrollingMovementMethod
import app.databinding.ActivityCrashBinding
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.utils.setThrottledClickListeners

/**
 * 应用崩溃时展示的界面
 */
class CrashActivity : BaseActivity<ActivityCrashBinding>(ActivityCrashBinding::inflate) {

    override fun initData(savedInstanceState: Bundle?) {
        binding.llTitle.titleText.text = "崩溃了"
        // Lets a long error text scroll inside the TextView itself.
        binding.tvError.movementMethod = ScrollingMovementMethod()
        binding.tvError.text = intent.getStringExtra(KEY_ERROR)
    }

    override fun onLazyClick() {
        super.onLazyClick()
        setThrottledClickListeners(
            binding.llTitle.backButton, binding.btnRestart, binding.btnClose
        ) { view ->
            if (view == binding.btnRestart) {
                // If the package has no launch intent, nothing starts and the screen just
                // finishes.
                packageManager.getLaunchIntentForPackage(packageName)?.let {
                    startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                }
                finish()
            } else {
                finish()
                // Killing its own process ends the app instead of leaving it running with no
                // screen.
                Process.killProcess(Process.myPid())
            }
        }
    }

    companion object {
        private const val KEY_ERROR = "error"

        /** Shows [error] in a new task, in place of the crashed screens. */
        fun start(context: Context, error: String) {
            context.startActivity(
                Intent(context, CrashActivity::class.java).putExtra(KEY_ERROR, error)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }
}
