/*
 * Shows a fixed withdrawal tip whose only button closes it, with no data or callback going in or
 * out. The frameless style is set in onCreate before the dialog is built, onCreateView inflates
 * the layout and wires the button, and onStart sizes the window to 0.8 of screen width.
 */
package com.template.jzzp.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ScreenUtils
import com.miguan.jzzp.R
import com.template.commonlibrary.utils.setThrottledClickListeners
import app.databinding.WithdrawTipsDialogBinding

/**
 * 提现提示的弹框
 */
class WithdrawTipsDialog : DialogFragment() {
    private lateinit var binding: WithdrawTipsDialogBinding

    private fun initClick() {
        setThrottledClickListeners(binding.tvSure) {
            when (it) {
                binding.tvSure -> {
                    dismiss()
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
        // Touching outside does nothing, but isCancelable keeps its default, so the back button
        // still closes it.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WithdrawTipsDialogBinding.inflate(inflater)
        initClick()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Reapplied on each start from the current screen width, e.g. 1080 px gives 864 px; the
        // height follows the content.
        dialog?.window?.setLayout(
            (ScreenUtils.getScreenWidth() * 0.8f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
