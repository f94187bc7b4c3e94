/*
 * Builds a bottom-sheet dialog for DialogFragment subclasses. It wraps the subclass layout in a
 * DialogStyleContainer and hands that to a MaterialDialog in bottom-sheet mode. Subclasses supply
 * the layout id and may override the corner radius and whether the dialog follows the fragment's
 * lifecycle.
 */
package com.template.commonlibrary.base

import android.app.Dialog
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.setPeekHeight
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ScreenUtils
import com.template.commonlibrary.R

abstract class BaseBottomSheetDialog : BaseDialogFragment() {
    /**
     * Assigned only when createDialog returns, after its apply block has finished. Reading it
     * earlier, even from inside that block, throws.
     */
    protected lateinit var materialDialog: MaterialDialog

    @LayoutRes
    abstract fun getContainerLayoutId(): Int
    open fun getCornerRadiusRes(): Int = R.dimen.dp_30
    open fun shouldAttachLifecycle(): Boolean = true

    /**
     * Keeps the base fragment from setting a window animation on this dialog.
     */
    override fun hasWindowAnimations(): Boolean = false

    override fun createDialog(): Dialog {
        val customView = DialogStyleContainer(requireContext(), getContainerLayoutId()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        materialDialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
            customView(view = customView, horizontalPadding = false, noVerticalPadding = true)
            cornerRadius(res = getCornerRadiusRes())
            // Peek height is the full screen height in pixels, so the collapsed sheet can show
            // content up to the whole screen.
            setPeekHeight(literal = ScreenUtils.getScreenHeight())
            if (shouldAttachLifecycle()) {
                lifecycleOwner(this@BaseBottomSheetDialog)
            }
            // The dialog is shown here, as part of being built.
            show()
        }
        return materialDialog
    }
}
