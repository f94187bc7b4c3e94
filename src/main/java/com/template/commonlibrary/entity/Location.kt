/*
 * Holds a location as four mutable strings, each defaulting to empty.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Location {
    var province: String = ""
    var city: String = ""
    var area: String = ""
    var address: String = ""
}
