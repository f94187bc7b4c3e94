/*
 * Singleton factory function that creates new LiveData for nullable user info, empty until a value
 * is set.
 */
package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData

import com.template.commonlibrary.entity.UserInfoBean

object UserInfoLiveDataInitializer : (() -> MutableLiveData<UserInfoBean?>) {
    override fun invoke(): MutableLiveData<UserInfoBean?> {
        return MutableLiveData()
    }
}
