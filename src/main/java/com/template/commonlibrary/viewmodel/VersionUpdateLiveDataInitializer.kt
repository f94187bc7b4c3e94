/*
 * Singleton factory function that produces new, empty LiveData for nullable update info on every
 * call.
 */
package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData

import com.template.commonlibrary.entity.UpdateBean

object VersionUpdateLiveDataInitializer : (() -> MutableLiveData<UpdateBean?>) {
    override fun invoke(): MutableLiveData<UpdateBean?> {
        return MutableLiveData()
    }
}
