package com.template.commonlibrary.entity

/**
 * One coin or coupon history entry; isAdd tells a gain from a spend.
 */
class EarnDetailItemBean {
    var createTime: String? = ""
    var coinDetailTitle: String? = ""
    var couponDetailTitle: String? = ""
    /**
     * Defaults to false, so an entry without isAdd is read as a spend.
     */
    var isAdd: Boolean = false
    var point: Int? = 0
    var coupon: Int? = 0
}
