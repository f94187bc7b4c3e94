package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

/**
 * One page of the user's job applications, read by ApplyStatusPageBeanJsonAdapter.
 */
@JsonClass(generateAdapter = true)
class ApplyStatusPageBean {
    /**
     * An absent field reads as 0, false or an empty list. A JSON null for any of these non-null
     * fields fails the read.
     */
    var current: Int = 0
    var currentSize: Int = 0
    var hasNext: Boolean = false
    var pageSize: Int = 0
    var records: MutableList<ApplyStatusItemBean> = mutableListOf()
    var totalPageNum: Int = 0
    var totalRecordNum: Int = 0
}
