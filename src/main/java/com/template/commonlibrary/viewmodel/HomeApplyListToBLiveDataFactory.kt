/*
 * Each invocation returns a new empty MutableLiveData carrying a success flag paired with an
 * ApplyListToBBean.
 */
package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import com.template.commonlibrary.entity.ApplyListToBBean

internal object HomeApplyListToBLiveDataFactory : () -> MutableLiveData<Pair<Boolean, ApplyListToBBean>> {
    override fun invoke() = MutableLiveData<Pair<Boolean, ApplyListToBBean>>()
}
