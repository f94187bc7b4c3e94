/*
 * Each call returns a new, empty MutableLiveData for an Int and String pair.
 */
package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0

object ApplyJobLiveDataInitializer : Function0<MutableLiveData<Pair<Int,String>>> {
    override fun invoke(): MutableLiveData<Pair<Int,String>> = MutableLiveData()
}
