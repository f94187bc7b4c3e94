/*
 * A confirmation dialog that shows a title, a message and one or two buttons, then reports the
 * user's choice through the constructor callback. The caller sets the texts with the setters
 * before showing it, because onCreateView reads them once to fill the layout. Tapping confirm or
 * cancel passes true or false to the callback and closes the dialog. Closing with the back key
 * goes through neither branch, so the callback is not called.
 */
package com.template.jzzp.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.miguan.jzzp.R
import com.template.commonlibrary.utils.setThrottledClickListeners
import app.databinding.GeneralDialogBinding

/**
 * 二次提示弹框
 */
class GeneralTipDialog(private val onDismissCallBack: (agree: Boolean) -> Unit) : DialogFragment() {
    /** The system re-creates a shown dialog with no arguments; its data and callback are gone. */
    constructor() : this({})

    /**
     * Set only in onCreateView, so bindClickListeners must not run before it.
     */
    private lateinit var binding: GeneralDialogBinding
    /**
     * Read only in onCreateView, so setter calls after the view exists change nothing on screen.
     */
    private var title = ""
    private var message = ""
    private var cancelText: String = ""
    private var confirmText: String = ""
    private var hideTitle: Boolean = false
    private var hideCancel: Boolean = false

    fun setTitle(title: String) { this.title = title }

    fun setMessage(message: String) { this.message = message }

    fun setCancelText(cancelText: String) { this.cancelText = cancelText }

    fun setConfirmText(confirmText: String) { this.confirmText = confirmText }

    fun setHideCancel(hideCancel: Boolean) { this.hideCancel = hideCancel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system re-created has nothing to show or report to, so it closes.
        if (savedInstanceState != null) dismiss()
        // Applied here, before onCreateDialog builds the dialog, so the frameless style takes
        // effect.
        setStyle(STYLE_NO_FRAME, R.style.DialogFragmentNoPaddingStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // 按返回键可关闭
        dialog.setCancelable(true)
        // 点击外部不消失
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The window only exists from onStart, so the full-width, content-height size is set here.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = GeneralDialogBinding.inflate(inflater)

        if (hideTitle) {
            binding.titleText.isVisible = false
            // Without the title, the message gets a dp_18 top margin; if the params are not
            // ConstraintLayout params, the margin is skipped.
            val lp = (binding.contentText.layoutParams as? ConstraintLayout.LayoutParams)
            lp?.topMargin = resources.getDimension(com.template.commonlibrary.R.dimen.dp_18).toInt()
        } else {
            binding.titleText.text = title
        }
        if (hideCancel) {
            // The divider is hidden with the button, leaving only the confirm button.
            binding.cancelText.isVisible = false
            binding.secondDivider.isVisible = false
        } else {
            binding.cancelText.text = cancelText
        }
        binding.contentText.text = message
        binding.agreeText.text = confirmText
        bindClickListeners()
        return binding.root
    }

    fun bindClickListeners() {
        setThrottledClickListeners(binding.cancelText, binding.agreeText) {
            when (it.id) {
                R.id.tv_cancel -> {
                    // The callback runs before dismiss.
                    onDismissCallBack.invoke(false)
                    dismiss()
                }

                R.id.tv_agree -> {
                    onDismissCallBack.invoke(true)
                    dismiss()
                }
            }
        }
    }
}
