/*
 * Singleton factory function that returns new LiveData of a Boolean paired with a nullable order,
 * starting without a value.
 */
package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData

import com.template.commonlibrary.entity.MyOrderBean

import kotlin.Pair

object MyOrderLiveDataInitializer : (() -> MutableLiveData<Pair<Boolean, MyOrderBean?>>) {
    override fun invoke(): MutableLiveData<Pair<Boolean, MyOrderBean?>> {
        return MutableLiveData()
    }
}
