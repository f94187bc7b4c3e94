package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

/**
 * Result of a withdrawal request, with its own code and message inside the response data.
 */
@JsonClass(generateAdapter = true)
class WithDrawResultBean {
    /**
     * code is null when the server omits it, and isSuccess then reads as a failure.
     */
    var code: Int? = null
    var data: WithDrawResultInnerBean? = null
    var message: String? = ""

    /**
     * 200 is the server's success code; computed, so it is never read from or written to JSON.
     */
    val isSuccess: Boolean
        get() = code == 200
}
