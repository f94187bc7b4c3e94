/*
 * Holds one page of self-run job records with its paging counters; the defaults (zero counts, an
 * empty list, hasNext false) stand when the JSON omits a field.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

/**
 * One page of self-run jobs, read by HomeTabSelfPageBeanJsonAdapter.
 */
@JsonClass(generateAdapter = true)
class HomeTabSelfPageBean {
    var current: Int = 0
    var currentSize: Int = 0
    var hasNext: Boolean = false
    var pageSize: Int = 0
    var records: MutableList<HomeSelfTabPageItemBean> = mutableListOf()
    var totalPageNum: Int = 0
    var totalRecordNum: Int = 0
}
