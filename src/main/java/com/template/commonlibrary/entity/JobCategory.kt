/*
 * Mutable JSON model of three strings, each defaulting to empty.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JobCategory {
    var type: String = ""
    var subType: String = ""
    var scene: String = ""
}
