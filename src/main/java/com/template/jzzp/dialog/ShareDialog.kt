package com.template.jzzp.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ShareDialogBinding
import com.miguan.jzzp.R
import com.template.commonlibrary.base.BaseDialogFragment
import com.template.commonlibrary.utils.setThrottledClickListeners

/**
 * 分享弹框
 *
 * A sheet at the bottom of the screen with the two WeChat targets; [onShare] gets true for a chat
 * and false for the timeline. Cancel only closes it.
 */
class ShareDialog(private val onShare: (toChat: Boolean) -> Unit) : BaseDialogFragment() {
    /** The system re-creates a shown dialog with no arguments; its data and callback are gone. */
    constructor() : this({})

    private lateinit var binding: ShareDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system re-created has nothing to show or report to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun createDialog(): Dialog {
        // inflateContent reads binding, so createDialog has to run before it.
        binding = ShareDialogBinding.inflate(LayoutInflater.from(requireContext()))
        return Dialog(requireContext(), R.style.DialogFragmentNoPaddingStyle).apply {
            setContentView(binding.root)
            // Bottom gravity with full width makes it a sheet along the screen's lower edge.
            window?.setGravity(Gravity.BOTTOM)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        setThrottledClickListeners(binding.wechatText, binding.timelineText, binding.cancelText) {
            // Dismissed before onShare, so the share target opens with the dialog already gone.
            dismiss()
            // The cancel view matches no branch, so it only closes.
            when (it) {
                binding.wechatText -> onShare(true)
                binding.timelineText -> onShare(false)
            }
        }
    }
}
