/*
 * Account management screen offering logout and account deletion. Both rows open the same
 * confirmation dialog with different wording. Confirming clears user data through UserManager,
 * then either closes this screen or returns to MainActivity, depending on the app mode.
 * Separately, the logoff LiveData is observed: a true value hides loading, shows a toast, clears
 * data and closes the screen.
 */
package com.template.jzzp.activity.mine

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.manager.UserManager
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.commonlibrary.viewmodel.MineViewModel
import com.template.jzzp.dialog.GeneralTipDialog
import app.databinding.ActivityAccountBinding

/**
 * 账号管理
 * 包括注销账号和退出登录
 */
class AccountActivity : BaseActivity<ActivityAccountBinding>(ActivityAccountBinding::inflate) {
    
    private val viewModel: MineViewModel by viewModels()
    
    /**
     * 显示注销/退出确认弹窗
     */
    private fun showLogoutOrLogoffDialog(isLogout: Boolean) {
        // Each text is assigned exactly once in either branch; true selects logout wording, false
        // selects account-deletion wording.
        val title: String
        val content: String
        val confirmText: String
        if (isLogout) {
            title = "退出登录"
            content = "是否要退出当前账号?"
            confirmText = "退出"
        } else {
            title = "注销账号"
            content = "是否要注销当前账号?"
            confirmText = "注销"
        }
        
        // The callback acts only when agree is true; cancelling leaves everything unchanged.
        val dialog = GeneralTipDialog { agree: Boolean ->
            if (agree) {
                // The mode is read before UserManager.clearAll() runs, so the exit path is chosen
                // from state that existed before clearing.
                val isToCMode = AppHelper.isTocMode()
                // 退出或注销
                UserManager.clearAll()
                if (isToCMode) {
                    finish()
                } else {
                    // Outside ToC mode the user is sent to MainActivity rather than simply closing
                    // this screen.
                    MainActivity.start(this, this, true)
                }
            }
        }
        dialog.setTitle(title)
        dialog.setMessage(content)
        dialog.setCancelText("取消")
        dialog.setConfirmText(confirmText)
        dialog.show(getSupportFragmentManager(), "logoutDialog")
    }
    
    override fun initData(savedInstanceState: Bundle?) {
        binding.titleLayout.titleText.text = "账号管理"
        
        viewModel.logoff.observe(this) { success ->
            hideLoading()
            // Null and false both fall through, so the loading indicator is hidden but the screen
            // stays open.
            if (success == true) {
                ToastUtils.showLong("注销账号成功")
                // 清除用户数据
                UserManager.clearAll()
                finish()
            }
        }
    }
    
    override fun initListener() {
        super.initListener()
        
        // 设置防抖点击事件
        setThrottledClickListeners(binding.titleLayout.backButton, binding.logoutLayout, binding.logoffLayout) { view ->
            when (view) {
                binding.titleLayout.backButton -> finish()
                binding.logoutLayout -> showLogoutOrLogoffDialog(true)
                binding.logoffLayout -> showLogoutOrLogoffDialog(false)
            }
        }
    }
    
    companion object {
        fun start(context: Context) {
            context.startActivity(android.content.Intent(context, AccountActivity::class.java))
        }
    }
}
