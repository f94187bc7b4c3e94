package com.template.commonlibrary.entity

/**
 * A function icon on the home page; linkType "1".."5" decides what content opens.
 */
class FuncItem {
    /**
     * Null when absent, which the home list keeps and sorts first; "" would fail toInt.
     */
    var areaCode: String? = null
    var icon: String? = null
    var iconTitle: String? = null
    /**
     * linkType is null when absent. The values "1" to "5" decide which content opens.
     */
    var linkType: String? = null
    var content: String? = null
    /**
     * Non-null because it is passed on as a mini program id after an isNullOrEmpty check.
     */
    var mpOriginAppId: String = ""
}
