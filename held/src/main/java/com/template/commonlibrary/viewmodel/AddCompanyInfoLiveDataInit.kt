package com.template.commonlibrary.viewmodel

import androidx.lifecycle.t_2

/**
 * Factory producing a fresh empty holder of a flag paired with an optional number.
 */
private object AddCompanyInfoLiveDataInit : Function0<t_2<Pair<Boolean, Int?>>> {
    override fun invoke(): t_2<Pair<Boolean, Int?>> = t_2()
}
