/*
 * Shows a fixed success screen after an application and lets the user open a contact image whose
 * address arrives in the key_url extra. initData reads the extra and fills the texts, and
 * onLazyClick wires throttled handlers for back and submit. Submit opens the image either in a
 * mini program or in ShowImageActivity, depending on AppHelper.
 */
package com.template.jzzp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.miguan.jzzp.R
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.setThrottledClickListeners
import app.databinding.JobApplyResultBinding
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class ToBApplyResultActivity :
    BaseActivity<JobApplyResultBinding>(JobApplyResultBinding::inflate) {
    /**
     * Read once in initData and used later by the submit handler.
     */
    private var url: String? = null
    override fun initData(savedInstanceState: Bundle?) {
        url = intent.getStringExtra("key_url")
        binding.llTitle.titleText.text = "报名结果"
        binding.ivResult.setImageResource(R.drawable.success)
        binding.tvResult.text = "报名成功"
        binding.tvReason.text = "企业将收到您的申请，请注意来电"
        val spannableString = SpannableStringBuilder("主动联系，录取率大大提升哟")
        // Colors the first four characters: indices 0 to 3, since the end index is exclusive.
        spannableString.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_FF5242)),
            0,
            4,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvDesc.text = spannableString
    }

    override fun onLazyClick() {
        super.onLazyClick()
        setThrottledClickListeners(binding.llTitle.backButton, binding.tvSubmit) { view ->
            when (view) {
                binding.llTitle.backButton -> finish()
                binding.tvSubmit -> {
                    // Returning from the listener lambda skips only this click; the screen stays
                    // open.
                    val url = url ?: return@setThrottledClickListeners
                    if (AppHelper.isGhProgram()) {
                        // UTF-8 URL encoding turns the address into a safe query value, e.g. a b&c
                        // becomes a+b%26c, so its own ? and & do not split the path's parameters.
                        val encodedUrl = URLEncoder.encode(url, StandardCharsets.UTF_8.toString())
                        val path = "pages_House/showImagePage?imgUrl=$encodedUrl&title=联系企业"
                        AppHelper.launchMiniProgram(this, AppHelper.getProgramId(), path)
                    } else {
                        ShowImageActivity.start(this, "联系企业", url, false)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A null url is stored as is and turns the submit button into a no-op.
         */
        fun start(context: Context, url: String?) {
            val intent = Intent(context, ToBApplyResultActivity::class.java)
            intent.putExtra("key_url", url)
            context.startActivity(intent)
        }
    }
}
