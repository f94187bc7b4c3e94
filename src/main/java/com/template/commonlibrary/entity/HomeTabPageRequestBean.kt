package com.template.commonlibrary.entity

/**
 * Paging cursor for list requests; not sent as JSON itself.
 */
class HomeTabPageRequestBean {
    /**
     * Pages count from 1, with 10 rows per request unless pageSize is changed.
     */
    var currentPage: Int = 1
    var pageSize: Int = 10

    /**
     * Goes back to the first page; pageSize is kept.
     */
    fun reset() {
        currentPage = 1
    }
}
