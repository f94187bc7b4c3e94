/*
 * Holds salary text, unit, settle type and a welfare string list, all empty by default.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Salary {
    var salary: String = ""
    var unit: String = ""
    var settleType : String = ""
    var welfare : MutableList<String> = mutableListOf()
}
