/*
 * Singleton factory function that creates new LiveData for nullable login info, which stays null
 * until a value is set.
 */
package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData

import com.template.commonlibrary.entity.LoginInfoBean

object LoginLiveDataInitializer : (() -> MutableLiveData<LoginInfoBean?>) {
    override fun invoke(): MutableLiveData<LoginInfoBean?> {
        return MutableLiveData()
    }
}
