/*
 * Each invocation returns a new empty MutableLiveData pairing a success flag with a nullable
 * ToBResult.
 */
package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import com.template.commonlibrary.entity.ToBResult

internal object PostJobLiveDataFactory : () -> MutableLiveData<Pair<Boolean, ToBResult?>> {
    override fun invoke() = MutableLiveData<Pair<Boolean, ToBResult?>>()
}
