/*
 * Holds the list of order items; records starts as an empty list, so it is never null.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MyOrderBean {
    var records: List<MyOrderItemBean> = arrayListOf()
}
