package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

/**
 * A withdrawal amount option; isSelected marks the one picked on the withdraw screen.
 */
@JsonClass(generateAdapter = true)
class WithDrawItemBean {
    var id: String? = ""
    /**
     * isSelected is screen state. It is still read from JSON when present and is false by default.
     */
    var isSelected: Boolean = false
    var money: String? = ""
    var usable: String? = ""
}
