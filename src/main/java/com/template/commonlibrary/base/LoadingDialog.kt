/*
 * A loading dialog the user cannot dismiss: touch outside and cancel are disabled, and back press
 * is ignored by default.
 */
package com.template.commonlibrary.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.template.commonlibrary.R

/**
 * 通用 Loading 提示框
 */
class LoadingDialog(context: Context) : AlertDialog(context, R.style.loadDialog) {
    private var allowBackPress = false
    override fun onBackPressed() {
        // Back is ignored unless allowBackPress is true, and it starts as false.
        if (allowBackPress) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        setCanceledOnTouchOutside(false)
        this.setCancelable(false)
    }
}
