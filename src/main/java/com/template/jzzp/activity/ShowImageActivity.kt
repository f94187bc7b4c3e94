/*
 * Shows one image with a title and lets the user share it. start packs a title, a URL and a remote
 * flag into the intent, and initData reads them back. initData either loads the URL directly or
 * asks the view model for an image by type and waits on kfUrlLiveData. Both paths record the
 * displayed address in url, which the share click later loads as a bitmap and hands to
 * AppHelper.shareImageToWeChat.
 */
package com.template.jzzp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.databinding.ShowImageBinding
import com.blankj.utilcode.util.ToastUtils
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.imgloader.loadImgIntoTarget
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.commonlibrary.viewmodel.MineViewModel
import com.template.commonlibrary.viewmodel.getImageByType

class ShowImageActivity : BaseActivity<ShowImageBinding>(ShowImageBinding::inflate) {

    private val viewModel by viewModels<MineViewModel>()
    /**
     * Address of the image most recently loaded into showImage. It stays null until a local URL or
     * an http remote result arrives, and the share click does nothing while it is null.
     */
    private var url: String? = null
    /**
     * 初始化数据
     */
    override fun initData(savedInstanceState: Bundle?) {
        binding.titleLayout.titleText.text = intent.getStringExtra("key_title")
        // The bottom layout is hidden only when the title equals this exact string; any other
        // title leaves it visible.
        if (intent.getStringExtra("key_title") == "防骗指南") {
            binding.bottomLayout.visibility = View.GONE
        }
        if (intent.getBooleanExtra("key_is_remote", false)) {
            // Remote mode ignores key_url entirely, and the image address arrives later through
            // kfUrlLiveData.
            viewModel.getImageByType(2)
        } else {
            url = intent.getStringExtra("key_url")
            binding.showImage.loadImgIntoTarget({
                load(intent.getStringExtra("key_url"))
            }, onSuccess = {
                binding.showImage.setImageDrawable(it)
            })
        }
        // Registered in both modes and bound to this activity's lifecycle. A null value closes the
        // screen. A value not starting with "http" matches no branch and is ignored, so the
        // current image and url stay unchanged.
        viewModel.kfUrlLiveData.observe(this) { image ->
            when {
                image == null -> {
                    finish()
                }

                image.startsWith("http") -> {
                    url = image
                    binding.showImage.loadImgIntoTarget({
                        load(image)
                    }, onSuccess = {
                        binding.showImage.setImageDrawable(it)
                    })
                }
            }
        }
    }

    /**
     * 添加点击监听器
     */
    override fun onLazyClick() {
        super.onLazyClick()
        // Both views share one throttled handler that dispatches on the clicked view.
        setThrottledClickListeners(binding.titleLayout.backButton, binding.shareQrLayout) {
            when (it) {
                binding.titleLayout.backButton -> finish()
                binding.shareQrLayout -> {
                    // The bitmap is loaded asynchronously; if it comes back null, a short toast is
                    // shown instead of sharing.
                    url?.let { url ->
                        AppHelper.loadBitmap(this, url) { bitmap ->
                            if (bitmap != null) {
                                AppHelper.shareImageToWeChat(bitmap)
                            } else {
                                ToastUtils.showShort("分享失败，请稍后重试")
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * start fills the three extras that initData reads back; key_url may be null, and with
     * isRemote true it is ignored in favour of the image fetched by type 2.
     */
    companion object {
        fun start(context: Context, title: String, url: String?, isRemote: Boolean = false) {
            val intent = Intent(context, ShowImageActivity::class.java)
            intent.putExtra("key_title", title)
            intent.putExtra("key_url", url)
            intent.putExtra("key_is_remote", isRemote)
            context.startActivity(intent)
        }

    }
}
