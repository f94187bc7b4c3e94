package com.template.jzzp.activity

import android.app.Activity
import android.content.Context
import android.content.Intent

// TEMP (earn helper's clone only): someone else writes the real one.
class ShowImageActivity : Activity() {
    companion object {
        fun start(context: Context, title: String, url: String?, isRemote: Boolean = false) {
            context.startActivity(Intent(context, ShowImageActivity::class.java).putExtra("title", title))
        }
    }
}
