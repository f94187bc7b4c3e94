/*
 * Builds a plain dark TextView on the spot, wraps it in a focusable PopupWindow and drops it under
 * the anchor. No layout file or stored state is involved.
 */
package com.template.commonlibrary.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

/** Small tip popups beside a view. */
object PopupTipsUtils {

    /** Shows [text] in a popup under [anchor]; a tap anywhere closes it. */
    fun showTips(anchor: View, text: String) {
        val padding = SizeUtils.dp2px(10f)
        val content = TextView(anchor.context).apply {
            this.text = text
            textSize = 12f
            setTextColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
            // Caps the width at two thirds of the screen, so on a 1080 px wide screen long text
            // wraps at 720 px.
            maxWidth = ScreenUtils.getScreenWidth() * 2 / 3
            // Black at about 80 % opacity (alpha CC).
            background = ColorDrawable(Color.parseColor("#CC000000"))
        }
        // Focusable (the last argument), so the popup receives touches first.
        PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
            // A transparent background lets the window react to outside touches on older Android
            // releases while showing nothing itself.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            content.setOnClickListener { dismiss() }
        }.showAsDropDown(anchor)
    }
}
