package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

/**
 * Server answer to an order request, wrapping the WeChat pay parameters.
 */
@JsonClass(generateAdapter = true)
class PayRequestInfo {
    /**
     * This is null when the answer carries no pay parameters.
     */
    var wxAppPayResponse: WXPayRequestInfo? = null
}
