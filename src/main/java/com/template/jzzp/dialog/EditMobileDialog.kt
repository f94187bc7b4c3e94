package com.template.jzzp.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.EditMobileDialogBinding
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.miguan.jzzp.R
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.setThrottledClickListeners

/**
 * 绑定手机号的弹框
 *
 * Shows [desc] (why the number is asked for) and hands a valid number to [onSave]. The dialog stays
 * open after saving: the caller closes it once the server has taken the number, so a failed save
 * can be tried again here.
 */
class EditMobileDialog(
    private val desc: String,
    private val onSave: (mobile: String) -> Unit
) : DialogFragment() {
    /** The system re-creates a shown dialog with no arguments; its data and callback are gone. */
    constructor() : this("", {})

    private lateinit var binding: EditMobileDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system re-created has nothing to show or report to, so it closes.
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NO_FRAME, R.style.DialogFragmentNoPaddingStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A tap outside does not close it; the back key still does.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EditMobileDialogBinding.inflate(inflater)
        binding.descText.text = desc
        setThrottledClickListeners(binding.saveText) {
            // Trimmed, so spaces around the number do not fail the check.
            val mobile = binding.phoneEditText.text.toString().trim()
            if (!AppHelper.isValidPhone(mobile)) {
                ToastUtils.showShort("请输入正确的手机号")
                // An invalid number only shows a toast; the dialog stays open and onSave is not
                // called.
                return@setThrottledClickListeners
            }
            onSave(mobile)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // 80% of the screen width, e.g. 864 px on a 1080 px screen.
        dialog?.window?.setLayout(
            (ScreenUtils.getScreenWidth() * 0.8f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
