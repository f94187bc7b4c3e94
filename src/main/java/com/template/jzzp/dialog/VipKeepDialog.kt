package com.template.jzzp.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ScreenUtils
import com.miguan.jzzp.R
import com.template.commonlibrary.utils.setThrottledClickListeners
import app.databinding.VipKeepDialogBinding

/**
 * VIP保留确认的弹框
 */
class VipKeepDialog(private val onDismissCallBack: (isKeep: Boolean) -> Unit) : DialogFragment() {
    /** The system re-creates a shown dialog with no arguments; its data and callback are gone. */
    constructor() : this({})

    private lateinit var binding: VipKeepDialogBinding

    private fun initClick() {
        // setThrottledClickListeners limits repeated taps, so the callback should not fire twice for one quick
        // double tap.
        setThrottledClickListeners(binding.tvSave, binding.tvCancel) {
            when (it) {
                binding.tvSave -> {
                    // The callback runs before dismissal. True means keep and false means cancel.
                    onDismissCallBack(true)
                    // Allowing state loss lets the dialog close even if the host has already saved
                    // its state.
                    dismissAllowingStateLoss()
                }
                binding.tvCancel -> {
                    onDismissCallBack(false)
                    dismissAllowingStateLoss()
                }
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

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VipKeepDialogBinding.inflate(inflater)
        // Neither the back key nor an outside tap closes this dialog, so one of the two buttons
        // always decides the outcome.
        isCancelable = false
        initClick()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window is 0.85 of the screen width, slightly wider than the 0.8 used by the other
        // dialogs.
        dialog?.window?.setLayout(
            (ScreenUtils.getScreenWidth() * .85f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
