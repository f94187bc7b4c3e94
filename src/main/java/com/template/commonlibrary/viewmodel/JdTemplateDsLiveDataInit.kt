/*
 * Each invocation returns a new, empty MutableLiveData that holds a String value.
 */
package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData

private object JdTemplateDsLiveDataInit : Function0<MutableLiveData<String>> {
    override fun invoke(): MutableLiveData<String> = MutableLiveData()
}
