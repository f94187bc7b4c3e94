package com.template.commonlibrary.utils

import androidx.annotation.DimenRes
import com.blankj.utilcode.util.Utils

/** Reads dimension resources in pixels. */
object DimenUtils {
    /**
     * The value is not rounded. Example: 10dp at density 2.75 gives 27.5f.
     */
    fun getDimension(@DimenRes res: Int): Float = Utils.getApp().resources.getDimension(res)
}
