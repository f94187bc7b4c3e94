/*
 * Each invocation creates a new MutableLiveData for a list of PositionTabListItemBean, with no
 * value set yet.
 */
package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import com.template.commonlibrary.entity.PositionTabListItemBean

private object AllJobListLiveDataInit : Function0<MutableLiveData<List<PositionTabListItemBean>>> {
    override fun invoke(): MutableLiveData<List<PositionTabListItemBean>> = MutableLiveData()
}
