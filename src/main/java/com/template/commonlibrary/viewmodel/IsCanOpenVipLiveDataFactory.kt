/*
 * Each call returns a new, value-less MutableLiveData holding a Boolean.
 */
package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData

internal object IsCanOpenVipLiveDataFactory : () -> MutableLiveData<Boolean> {
    override fun invoke() = MutableLiveData<Boolean>()
}
