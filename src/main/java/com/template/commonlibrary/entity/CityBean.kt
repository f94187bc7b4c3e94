package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

/**
 * A city in the city picker, with its pinyin and initial letter for sorting and grouping.
 */
@JsonClass(generateAdapter = true)
class CityBean {
    /**
     * These fields are non-null: an absent field stays empty, and a JSON null fails the read.
     */
    var firstLetter: String = ""
    var name: String = ""
    var pinyin: String = ""
}
