package com.template.jzzp.activity

import android.app.Activity
import android.content.Context
import android.content.Intent

// TEMP (earn helper's clone only): the detail helper writes the real one.
class JobDetailActivity : Activity() {
    companion object {
        fun Context.start(jobId: String, showViewScene: Boolean = true, resolveJobNotFound: Boolean = false) {
            startActivity(Intent(this, JobDetailActivity::class.java).putExtra("key_job_id", jobId))
        }
    }
}
