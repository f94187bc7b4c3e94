/*
 * Offers one more reward video after the last one. tvSure closes the dialog and then runs
 * onConfirm; tvExit only closes it, and outside taps don't close it. While the dialog shows, a
 * template ad loads under the text at the dialog's width. When no ad comes or the user closes the
 * ad, the ad area is emptied.
 */
package com.template.jzzp.dialog

import ads.AdConfig
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.RewardVideoDialogBinding
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.miguan.jzzp.R
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.jzzp.ad.ADUtils

/**
 * 看完激励视频后“再看一个”的弹框
 */
class AgainSeeRewardVideoDialog(private val onConfirm: () -> Unit) : DialogFragment() {
    /** The system re-creates a shown dialog with no arguments; its data and callback are gone. */
    constructor() : this({})

    private lateinit var binding: RewardVideoDialogBinding

    /**
     * The ad is asked for at the dialog's own width. On a 1080 px screen the window is 864 px,
     * which px2dp turns into about 288 dp at density 3. A height of 0 lets the ad take its own
     * height.
     */
    private fun initAD() {
        val config = AdConfig.Builder()
            .setCodeId("jz_result_below")
            .setWidth(ConvertUtils.px2dp(ScreenUtils.getScreenWidth() * 0.8f))
            .setHeight(0)
            .setContainer(binding.adContainer)
            .build()
        // Emptying the container on a failure or a close lets the wrap-content window shrink back.
        ADUtils.loadAd(requireActivity(), binding.adContainer, config, "") {
            binding.adContainer.removeAllViews()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system re-created has nothing to show or report to, so it closes.
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NO_FRAME, R.style.DialogFragmentNoPaddingStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RewardVideoDialogBinding.inflate(inflater)
        setThrottledClickListeners(binding.tvSure, binding.tvExit) {
            dismiss()
            if (it == binding.tvSure) onConfirm()
        }
        initAD()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            (ScreenUtils.getScreenWidth() * 0.8f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
