package com.template.commonlibrary.viewmodel

import androidx.lifecycle.t_2
import com.template.commonlibrary.entity.PositionTabListItemBean

/**
 * Factory producing a fresh empty holder for the full job list.
 */
private object AllJobListLiveDataInit : Function0<t_2<List<PositionTabListItemBean>>> {
    override fun invoke(): t_2<List<PositionTabListItemBean>> = t_2()
}
