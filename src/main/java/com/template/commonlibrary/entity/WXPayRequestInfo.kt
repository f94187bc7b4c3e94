package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

/**
 * The parameters of a WeChat app payment request, as signed by the server.
 */
@JsonClass(generateAdapter = true)
class WXPayRequestInfo {
    var appid: String = ""
    var nonceStr: String = ""
    var packageVal: String = ""
    var partnerId: String = ""
    var prepayId: String = ""
    var sign: String = ""
    var timestamp: String = ""
}
