package com.template.jzzp.activity.mine

import android.app.Activity
import android.content.Context
import android.content.Intent

// TEMP (earn helper's clone only): the account helper writes the real one.
class LoginActivity : Activity() {
    companion object LoginNavigator {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
