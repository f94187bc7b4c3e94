package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

/**
 * Whether publishing a job needs a payment first, and the reason code (1, 2 or 3).
 */
@JsonClass(generateAdapter = true)
class VipCheckResult {
    var needPay: Boolean? = false
    /**
     * needPay may be null. needPayReason stays null unless the server gives 1, 2 or 3.
     */
    var needPayReason: Int? = null
}
