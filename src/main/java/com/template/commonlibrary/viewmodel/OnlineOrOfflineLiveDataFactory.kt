/*
 * Each invocation returns a new empty MutableLiveData whose value pairs a success flag with the
 * item, an Int and a nullable ToBResult.
 */
package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import com.template.commonlibrary.entity.PositionTabListItemBean
import com.template.commonlibrary.entity.ToBResult

internal object OnlineOrOfflineLiveDataFactory : () -> MutableLiveData<Pair<Boolean, Triple<PositionTabListItemBean, Int, ToBResult?>>> {
    override fun invoke() = MutableLiveData<Pair<Boolean, Triple<PositionTabListItemBean, Int, ToBResult?>>>()
}
