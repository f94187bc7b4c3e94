/*
 * Congratulates the user on a check-in, showing the streak in days, a gold icon and a fixed reward
 * of +1888. Its one button, tvSure, closes it and then runs onDismiss, so the caller goes on after
 * the user has seen it. The window is 80% of the screen wide.
 */
package com.template.jzzp.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.TaskSuccessDialogBinding
import com.blankj.utilcode.util.ScreenUtils
import com.miguan.jzzp.R
import com.template.commonlibrary.utils.setThrottledClickListeners

/**
 * 签到成功的弹框：连续签到天数与签到奖励；关闭时回调 onDismiss
 */
class SignSuccessDialog(private val serialDays: Int, private val onDismiss: () -> Unit) : DialogFragment() {
    /** The system re-creates a shown dialog with no arguments; its data and callback are gone. */
    constructor() : this(0, {})

    private lateinit var binding: TaskSuccessDialogBinding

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

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TaskSuccessDialogBinding.inflate(inflater)
        // serialDays 5 gives 签到成功，已连续签到5天.
        binding.tvTitle.text = "签到成功，已连续签到${serialDays}天"
        binding.ivLogo.setImageResource(R.drawable.ic_sign_gold)
        binding.tvGoldNum.text = "+1888"
        binding.tvSure.text = "确定"
        // With isCancelable false, neither the back key nor an outside tap closes it, so tvSure is
        // how the user leaves and onDismiss follows.
        isCancelable = false
        setThrottledClickListeners(binding.tvSure) {
            // Dismissing first means onDismiss runs once the dialog is already going away.
            dismiss()
            onDismiss()
        }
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
