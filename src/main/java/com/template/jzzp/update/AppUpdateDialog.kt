/*
 * Shows an update dialog with a progress bar that the user cannot dismiss. createDialog builds and
 * shows a MaterialDialog with the update layout, inflateContent finds the bar inside that dialog's
 * custom view, and updateProgress writes values to it. The lateinit fields are set in that order,
 * so calling inflateContent before createDialog, or updateProgress before inflateContent, throws.
 */
package com.template.jzzp.update

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.miguan.jzzp.R
import com.template.commonlibrary.base.BaseDialogFragment

class AppUpdateDialog : BaseDialogFragment() {
    private lateinit var progressBar: ProgressBar
    private lateinit var materialDialog: MaterialDialog

    override fun createDialog(): Dialog {
        materialDialog = MaterialDialog(requireContext())
        materialDialog.customView(R.layout.dialog_app_update, null, false, true, false, true)
            .cornerRadius(10F).show()
        materialDialog.cancelOnTouchOutside(false)
        materialDialog.cancelable(false)
        // Returning true for the back key consumes it, so back presses never close the dialog; all
        // other keys pass through.
        materialDialog.setOnKeyListener { dialog: DialogInterface?, keyCode: Int, event: KeyEvent? ->
            return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK //拦截返回键事件
        }
        return materialDialog
    }

    override fun inflateContent(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?) {
        progressBar = materialDialog.getCustomView().findViewById<ProgressBar>(R.id.pgb_update)!!
    }

    fun updateProgress(progress: Int) {
        progressBar.progress = progress
    }
}
