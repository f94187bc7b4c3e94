/*
 * Singleton factory function that returns a new, empty String LiveData on each invocation.
 */
package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData

object OneKeyLoginLiveDataInitializer: (() -> MutableLiveData<String>) {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }
}
