package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

/**
 * The employer's current membership: product, expiry and remaining job quota.
 */
@JsonClass(generateAdapter = true)
class VipInfo {
    var endTime: String? = ""
    var isEffective: Boolean? = false
    /**
     * This is null when the server omits the quota, which is not the same as a quota of 0.
     */
    var leavePublishJobNumber: Int? = null
    var onlineJobNumber: Int? = null
    var productName: String? = ""
}
