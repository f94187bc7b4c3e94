/*
 * Each invocation returns a new, value-less MutableLiveData for a PayRequestInfo.
 */
package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import com.template.commonlibrary.entity.PayRequestInfo

internal object PayInfoLiveDataFactory : () -> MutableLiveData<PayRequestInfo> {
    override fun invoke() = MutableLiveData<PayRequestInfo>()
}
