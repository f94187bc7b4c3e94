/*
 * Holds contact details for Moshi JSON mapping, with each field defaulting to false or an empty
 * string.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Contact {
    var allowContactByMobile: Boolean = false
    var contactName: String = ""
    var mobile: String = ""
    var email: String = ""
}
