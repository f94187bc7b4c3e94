package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

/**
 * The latest app version offered by the server for the upgrade check.
 */
@JsonClass(generateAdapter = true)
class UpdateBean {
    /**
     * All fields are non-null: absent ones default to 0 or empty, and a JSON null fails the read.
     */
    var checkState: Int = 0
    var content: String = ""
    var name: String = ""
    var url: String = ""
    var version: Int = 0
}
