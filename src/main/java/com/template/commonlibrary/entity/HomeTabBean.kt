package com.template.commonlibrary.entity

/**
 * A dictionary entry used as a tab or job sub-category: id, label, value and type.
 */
class HomeTabBean {
    /**
     * id defaults to 0 and dictLabel to an empty string when the server omits them.
     */
    var id: Int = 0
    var dictLabel: String = ""
    var dictValue: String? = ""
    /**
     * Null on the "all" position tab, which applies no status filter.
     */
    var dictType: String? = ""
}
