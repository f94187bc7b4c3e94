/*
 * Holds a user's profile fields with non-null defaults, and has Moshi generate its JSON adapter.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserInfoBean {
        var id: String? = ""
        var userName: String? = ""
        var sex: String? = ""
        var birthday: String? = ""
        var mobile: String? = ""
        var realMobile: String? = ""
        var school: String? = ""
        /**
         * education is the only String property that defaults to a non-empty value.
         */
        var education: String? = "专科"
        var graduate: String? = ""
        var portrait: String? = ""
        var wx: String? = ""
        var serialSignDay: Int? = 0
        var signDate: String? = ""
        var totalSignDay: Int? = 0
        var userCoupon: Int? = 0
        var userPoint: Int? = 0
        var wxUnionId: String? = ""
        var wxOpenId: String? = ""
        var channel: String? = ""
        var loginDate: String? = ""
        var authState: String? = ""
        var status: String? = ""

    /**
     * True only when status is exactly "0". The default "" and null both give false.
     */
    fun isForbidden() = status == "0"
}
