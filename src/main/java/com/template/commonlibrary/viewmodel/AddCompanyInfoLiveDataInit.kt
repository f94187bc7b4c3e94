/*
 * Invoking this object returns a new, empty MutableLiveData holding a flag and an optional Int.
 */
package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData

private object AddCompanyInfoLiveDataInit : Function0<MutableLiveData<Pair<Boolean, Int?>>> {
    override fun invoke(): MutableLiveData<Pair<Boolean, Int?>> = MutableLiveData()
}
