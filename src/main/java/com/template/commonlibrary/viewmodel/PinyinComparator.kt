/*
 * Orders CityBean values by the natural order of their pinyin fields.
 */
package com.template.commonlibrary.viewmodel

import com.template.commonlibrary.entity.CityBean
import java.util.Comparator

/**
 * 按字母顺序排序
 */
class PinyinComparator : Comparator<CityBean> {
    override fun compare(o1: CityBean, o2: CityBean): Int {
        // compareValues sorts a null pinyin before any non-null one.
        return compareValues(o1.pinyin, o2.pinyin)
    }
}
