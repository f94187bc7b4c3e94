/*
 * Singleton factory function that creates a new, empty LiveData holding a pair of Booleans.
 */
package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData

import kotlin.Pair

object SelfJobApplyLiveDataInitializer : (() -> MutableLiveData<Pair<Boolean, Boolean>>) {
    override fun invoke(): MutableLiveData<Pair<Boolean, Boolean>> {
        return MutableLiveData()
    }
}
