/*
 * Holds config strings; isEnable is true only when status equals "1".
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConfigBean {

    var status: String? = ""
    var mpOriginalId: String? = ""

    fun isEnable(): Boolean {
        return status == "1"
    }
}
