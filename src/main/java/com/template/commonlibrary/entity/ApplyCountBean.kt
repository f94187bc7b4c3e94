package com.template.commonlibrary.entity

/**
 * The user's application counts shown on the mine page.
 */
class ApplyCountBean {
    /**
     * Both counts are strings as the server sends them, and either may be null.
     */
    var total: String? = ""
    var joinNum: String? = ""
}
