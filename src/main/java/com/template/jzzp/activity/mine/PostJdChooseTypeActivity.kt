/*
 * Entry page for posting a job, offering two routes: the online one passes a block that opens a
 * contact image page to AppHelper.runOrOpenPosting, and the offline one opens PostJdStep1Activity.
 * Back handling is the same as on the fee type page: in ToC mode it launches MainActivity,
 * otherwise it just finishes. A ToBPositionRefresh event also closes the page.
 */
package com.template.jzzp.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.PostJdChooseTypeBinding
import com.miguan.jzzp.R
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.entity.ToBPositionRefresh
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.jzzp.activity.ShowImageActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PostJdChooseTypeActivity : BaseActivity<PostJdChooseTypeBinding>(PostJdChooseTypeBinding::inflate) {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PostJdChooseTypeActivity::class.java)
            context.startActivity(intent)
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

    override fun initData(savedInstanceState: Bundle?) {
        binding.llTitle.root.setBackgroundColor(resources.getColor(R.color.color_title_bar))
    }

    override fun onLazyClick() {
        super.onLazyClick()

        // 使用防重复点击监听器
        setThrottledClickListeners(binding.llTitle.backButton, binding.llOnline, binding.llOffline) { view ->
            when (view) {
                binding.llTitle.backButton -> {
                    handleBack()
                }
                binding.llOnline -> {
                    // ShowImageActivity is started inside the block given to runOrOpenPosting, so
                    // it opens only if that helper runs the block.
                    AppHelper.runOrOpenPosting(this) {
                        ShowImageActivity.start(this, "联系商务", "https://img.posting.example/mp/img/postImage.png")
                    }
                }
                binding.llOffline -> {
                    // with puts PostJdStep1Activity's companion in scope so that its member
                    // extension start can be called. The qualified this is needed because inside
                    // with, a plain this would refer to the companion rather than to this
                    // activity.
                    with(PostJdStep1Activity) { this@PostJdChooseTypeActivity.start() }
                }
            }
        }
    }

    /**
     * 处理返回按钮（手机自带返回）
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Because super is not called, system back in ToC mode opens MainActivity instead of just
        // finishing the page.
        handleBack()
    }

    // 启用 EdgeToEdge
    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(event: ToBPositionRefresh) {
        finish()
    }
}
