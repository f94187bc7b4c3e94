package com.template.commonlibrary.viewmodel

import androidx.lifecycle.t_2
import com.template.commonlibrary.entity.CompanyInfo

/**
 * Factory producing a fresh empty holder for one company's info.
 */
private object CompanyInfoLiveDataInit : Function0<t_2<CompanyInfo>> {
    override fun invoke(): t_2<CompanyInfo> = t_2()
}
