package com.template.jzzp.activity

import android.app.Activity
import android.content.Context
import android.content.Intent

// TEMP (earn helper's clone only): the detail helper writes the real one.
class SelfJobDetailActivity : Activity() {
    companion object SelfJobDetailLauncher {
        fun Context.start(jobId: String, showViewScene: Boolean = true) {
            startActivity(Intent(this, SelfJobDetailActivity::class.java).putExtra("key_job_id", jobId))
        }
    }
}
