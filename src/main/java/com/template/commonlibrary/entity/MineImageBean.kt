package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

/**
 * An image URL served for the "mine" page, such as the customer service picture.
 */
@JsonClass(generateAdapter = true)
class MineImageBean {
    /**
     * This field is non-null: if absent it stays empty, and a JSON null fails the read.
     */
    var imgUrl: String = ""
}
