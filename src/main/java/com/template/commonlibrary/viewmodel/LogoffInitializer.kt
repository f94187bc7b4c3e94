/*
 * Singleton factory function that creates a new, empty LiveData for a nullable Boolean.
 */
package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData

object LogoffInitializer : (() -> MutableLiveData<Boolean?>) {
    override fun invoke(): MutableLiveData<Boolean?> {
        return MutableLiveData()
    }
}
