/*
 * Base DialogFragment whose dialog comes from the subclass's createDialog and whose content comes
 * from inflateContent. Cancel-on-outside-touch, window animation and the dismiss listener are
 * handled here. Android calls onCreateDialog before onCreateView, so the dialog's window already
 * exists when the animation is set. show, dismiss and onDismiss swallow framework exceptions
 * instead of letting them propagate.
 */
package com.template.commonlibrary.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.template.commonlibrary.R

abstract class BaseDialogFragment : DialogFragment() {
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    /**
     * Read only in onCreateDialog, so setCancelOnTouchOutside must be called before the dialog is
     * created to take effect.
     */
    private var cancelOnTouchOutside = true
    private var blockBackKey = true

    protected open fun hasWindowAnimations(): Boolean = true
    @StyleRes
    protected open fun getWindowAnimationsRes(): Int = -1

    fun setCancelOnTouchOutside(cancel: Boolean) {
        this.cancelOnTouchOutside = cancel
    }

    abstract fun createDialog(): Dialog

    abstract fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    )

    protected open fun onAfterCreateView() {}

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (_: Exception) {
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createDialog().apply {
        setCanceledOnTouchOutside(cancelOnTouchOutside)
        // 消费返回键事件
        if (!blockBackKey) setOnKeyListener { _, keyCode, _ -> isBackKey(keyCode) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // inflateContent returns nothing, so the subclass must attach any view it inflates. This
        // method returns the base Fragment's view.
        inflateContent(inflater, container, savedInstanceState)
        if (hasWindowAnimations()) {
            val anim = getWindowAnimationsRes()
            if (anim != -1) {
                dialog?.window?.setWindowAnimations(anim)
            } else {
                dialog?.window?.setWindowAnimations(R.style.dialog_animation)
            }
        }
        onAfterCreateView()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        try {
            super.onDismiss(dialog)
        } catch (_: Exception) {
        }
        // The listener runs even if the base onDismiss threw.
        onDismissListener?.onDismiss(dialog)
    }

    private fun isBackKey(keyCode: Int) = keyCode == KeyEvent.KEYCODE_BACK
}
