/*
 * Each invocation returns a new empty MutableLiveData carrying a success flag paired with a
 * PositionTabBean.
 */
package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import com.template.commonlibrary.entity.PositionTabBean

internal object HomePositionLiveDataFactory : () -> MutableLiveData<Pair<Boolean, PositionTabBean>> {
    override fun invoke() = MutableLiveData<Pair<Boolean, PositionTabBean>>()
}
