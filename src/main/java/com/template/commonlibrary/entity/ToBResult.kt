/*
 * Holds the outcome of a call plus an optional VipCheckResult; each helper returns false when
 * vipCheckResult is null.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ToBResult {
    var vipCheckResult: VipCheckResult? = null
    var success: Boolean? = false
    var jobId = -1

    fun isJobNotEnough() = vipCheckResult?.needPayReason == 3
    fun isNeedPay() = vipCheckResult?.needPay == true
    fun isVipInValid() =
        vipCheckResult?.needPayReason == 1 || vipCheckResult?.needPayReason == 2
}
