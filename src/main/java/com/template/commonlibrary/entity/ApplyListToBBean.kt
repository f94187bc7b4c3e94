package com.template.commonlibrary.entity

/**
 * One page of applicants to the employer's jobs.
 */
class ApplyListToBBean {
    /**
     * This is null when the server sends null, and empty when the field is absent.
     */
    var records: List<ApplyListToBItemBean>? = listOf()
}
