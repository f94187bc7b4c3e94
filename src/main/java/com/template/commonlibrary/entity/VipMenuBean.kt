/*
 * Holds one paid menu option with prices, product, count and selection flag; Moshi generates its
 * JSON adapter.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VipMenuBean {
    var linePrice: String = ""    //划线价
    var payPrice: Float = 0f    //实际付款
    var jobNumber: String = ""  //职位数
    var isSelected: Boolean = false
    var productId: String = ""
    var productName: String = ""
    var buyCount: Int = 1
}
