/*
 * Builds a bottom-sheet MaterialDialog for dialog fragments. createDialog puts a
 * DialogStyleContainer, made from the subclass's containerStyle, into the sheet as its custom
 * view. It then rounds the sheet's corners by cornerRadiusRes, sets the peek height to the full
 * screen height, binds the sheet to this fragment's lifecycle if asked, shows it and stores it in
 * materialDialog. Subclasses must supply containerStyle and may override cornerRadiusRes and
 * shouldBindLifecycle.
 */
package com.template.commonlibrary.base

import android.app.Dialog
import android.view.ViewGroup
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.setPeekHeight
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ScreenUtils
import com.template.commonlibrary.R

abstract class BaseBottomDefaultStyleDialog : BaseDialogFragment() {

    /**
     * Overriding this to return false leaves the dialog unbound from this fragment's lifecycle.
     */
    open fun shouldBindLifecycle() = true

    override fun hasWindowAnimations(): Boolean {
        return false
    }

    /**
     * This is assigned only inside createDialog, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var materialDialog: MaterialDialog

    open val cornerRadiusRes: Int
        get() = R.dimen.dp_30

    abstract val containerStyle: Int

    override fun createDialog(): Dialog {
        val fullDialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
        val container = DialogStyleContainer(requireContext(), containerStyle).also {
            // The container fills the width but wraps its height, which fits the WRAP_CONTENT
            // bottom-sheet layout.
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        fullDialog.customView(
            view = container,
            scrollable = false,
            noVerticalPadding = true,
            horizontalPadding = false
        ).cornerRadius(res = cornerRadiusRes)
        // With a peek height equal to the screen height, the sheet is not stopped at a shorter
        // peek when it first opens.
        fullDialog.setPeekHeight(literal = ScreenUtils.getScreenHeight())
        if (shouldBindLifecycle()) {
            fullDialog.lifecycleOwner(this)
        }
        fullDialog.show()
        materialDialog = fullDialog
        return materialDialog
    }
}
