/*
 * Base for clickable text spans that keep ClickableSpan's link styling but drop its underline;
 * subclasses supply onClick.
 */
package com.template.jzzp.view

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class NoUnderlineClickableSpan : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false // 去掉下划线
    }
}
