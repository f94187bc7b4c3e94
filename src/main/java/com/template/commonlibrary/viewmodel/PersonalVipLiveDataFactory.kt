/*
 * Each invocation returns a new MutableLiveData whose VipInfo value may be null.
 */
package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import com.template.commonlibrary.entity.VipInfo

internal object PersonalVipLiveDataFactory : () -> MutableLiveData<VipInfo?> {
    override fun invoke() = MutableLiveData<VipInfo?>()
}
