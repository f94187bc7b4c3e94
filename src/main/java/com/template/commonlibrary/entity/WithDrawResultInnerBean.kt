package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

/**
 * Payload of a withdrawal result: the WeChat transfer package and the pay status.
 */
@JsonClass(generateAdapter = true)
class WithDrawResultInnerBean {
    var package_info: String? = ""
    var pay_status: Int? = null
}
