package com.template.commonlibrary.entity

/**
 * One page of the job list.
 */
class HomeTabPageBean {
    var records: List<HomeTabPageItemBean>? = listOf()
}
