/*
 * Singleton factory function that returns a new, empty String LiveData on each call.
 */
package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData

object KfUrlLiveDataInitializer : (() -> MutableLiveData<String>) {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }
}
