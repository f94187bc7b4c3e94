/*
 * Shows a reward dialog whose title, icon, amount text and button label all come from constructor
 * parameters, with an ad loaded beneath them. onCreate sets the frameless style, onCreateView
 * fills the views, wires the button and starts the ad load, and onStart sizes the window. Every
 * parameter has a default, so a no-argument constructor exists, and a copy the system re-creates
 * shows these defaults with an empty again.
 */
package com.template.jzzp.dialog

import ads.AdConfig
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.miguan.jzzp.R
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.jzzp.ad.ADUtils
import app.databinding.TaskSuccessDialogBinding

/**
 * 浏览任务完成的弹框
 */
class TaskSuccessDialog(
    private val title: String = "浏览任务完成可领取奖励",
    private val iconRes: Int = R.drawable.ic_reward_gold,
    private val submit: String = "领取奖励",
    private val content: String = "+188",
    private val cancelable: Boolean = true,
    private val again: () -> Unit = {}
) : DialogFragment() {
    // Assigned in onCreateView; initClick and initAD read it, so they must run after the inflate
    // or they throw.
    private lateinit var binding: TaskSuccessDialogBinding

    private fun initAD() {
        val builder = AdConfig.Builder()


        // The ad width is the dialog width in dp: on a 1080 px screen that is 864 px, matching the
        // window set in onStart.
        builder.setCodeId("jz_result_below")
            .setWidth(SizeUtils.px2dp(ScreenUtils.getScreenWidth() * 0.8f))
            .setStyle(0)
            .setContainer(binding.adContainer)

        ADUtils.loadAd(
            activity,
            binding.adContainer, builder.build(), ""
        ) {
            // This lambda empties the container; when it runs is decided by ADUtils.
            binding.adContainer.removeAllViews()
        }
    }

    private fun initClick() {
        setThrottledClickListeners(binding.tvSure) {
            when (it) {
                binding.tvSure -> {
                    dismiss()
                    // Runs after dismiss is requested, so the dialog is already closing when again
                    // starts.
                    again.invoke()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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

        binding = TaskSuccessDialogBinding.inflate(inflater)
        binding.tvTitle.text = title
        binding.ivLogo.setImageResource(iconRes)

        binding.tvSure.text = submit
        binding.tvGoldNum.text = content
        // Governs back-button cancel only; touches outside stay disabled by onCreateDialog.
        isCancelable = cancelable
        initClick()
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
