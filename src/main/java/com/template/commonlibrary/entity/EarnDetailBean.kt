package com.template.commonlibrary.entity

/**
 * One page of coin or withdrawal-coupon history.
 */
class EarnDetailBean {
    /**
     * This is null when the server sends null, and empty when the field is absent.
     */
    var records: List<EarnDetailItemBean>? = listOf()
}
