package com.template.commonlibrary.viewmodel

import androidx.lifecycle.t_2

/**
 * Factory producing a fresh empty holder for a string value.
 */
private object JdTemplateDsLiveDataInit : Function0<t_2<String>> {
    override fun invoke(): t_2<String> = t_2()
}
