/*
 * Singleton function object that builds new, empty LiveData for a nullable job item paired with a
 * Boolean flag.
 */
package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData

import com.template.commonlibrary.entity.HomeTabPageItemBean

import kotlin.Pair

object JobDetailLiveDataInitializer : (() -> MutableLiveData<Pair<HomeTabPageItemBean?, Boolean>>) {
    override fun invoke(): MutableLiveData<Pair<HomeTabPageItemBean?, Boolean>> {
        return MutableLiveData()
    }
}
