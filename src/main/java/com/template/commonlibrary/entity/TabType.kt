package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

/**
 * A job type group in the home filter: the group name and its sub-type names.
 */
@JsonClass(generateAdapter = true)
class TabType {
    var typeName: String = ""
    /**
     * Both fields are non-null, so a JSON null for either fails the read.
     */
    var typeValues: MutableList<String> = mutableListOf()
}
