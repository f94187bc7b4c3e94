/*
 * Invoking this private object yields a new MutableLiveData for CompanyInfo that starts with no
 * value set.
 */
package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import com.template.commonlibrary.entity.CompanyInfo

private object CompanyInfoLiveDataInit : Function0<MutableLiveData<CompanyInfo>> {
    override fun invoke(): MutableLiveData<CompanyInfo> = MutableLiveData()
}
