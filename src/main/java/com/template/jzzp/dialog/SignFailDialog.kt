/*
 * Tells the user that today's check-in failed because too few reward videos were watched, and
 * shows the target and the count so far. 去看视频 closes the dialog and then runs onWatchVideo; 取消
 * only closes it. Outside taps don't close it, but the back key still can. The window is 80% of
 * the screen wide.
 */
package com.template.jzzp.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.GeneralDialogBinding
import com.blankj.utilcode.util.ScreenUtils
import com.miguan.jzzp.R
import com.template.commonlibrary.utils.setThrottledClickListeners

/**
 * 签到失败的弹框：今日看满 targetCount 个激励视频后才能签到
 */
class SignFailDialog(
    private val targetCount: Int,
    private val currentCount: Int,
    private val onWatchVideo: () -> Unit
) : DialogFragment() {
    /** The system re-creates a shown dialog with no arguments; its data and callback are gone. */
    constructor() : this(0, 0, {})

    private lateinit var binding: GeneralDialogBinding

    private fun initClick() {
        setThrottledClickListeners(binding.agreeText, binding.cancelText) {
            when (it) {
                binding.agreeText -> {
                    // The dialog is dismissed before onWatchVideo starts.
                    dismiss()
                    onWatchVideo()
                }
                binding.cancelText -> dismiss()
            }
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

    /**
     * The Chinese texts are set here in code, not from resources, hence the lint suppression.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GeneralDialogBinding.inflate(inflater)
        binding.titleText.text = "签到失败"
        // With targetCount 3 and currentCount 1 this reads 今日观看3个激励视频后即可签到，已观看1个.
        binding.contentText.text = "今日观看${targetCount}个激励视频后即可签到，已观看${currentCount}个"
        binding.agreeText.text = "去看视频"
        binding.cancelText.text = "取消"
        initClick()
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
