/*
 * Holds a recruitment start, end and working-time range as empty-defaulted strings.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RecruitmentTime {
    var recruitmentStart: String = ""
    var recruitmentEnd: String = ""
    var workingTimeRange: String = ""
}
