/*
 * Orders FuncItem values by areaCode converted to Int, with compareValues placing null codes
 * before any number.
 */
package com.template.commonlibrary.viewmodel

import com.template.commonlibrary.entity.FuncItem

class AreaCodeComparator : Comparator<FuncItem> {
    override fun compare(o1: FuncItem, o2: FuncItem): Int {
            return compareValues(o1.areaCode?.toInt(), o2.areaCode?.toInt())
    }
}
