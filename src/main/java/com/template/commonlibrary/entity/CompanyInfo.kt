package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

/**
 * The employer's company record: business licence, ID card and contact name.
 */
@JsonClass(generateAdapter = true)
class CompanyInfo {
    var company: String? = ""
    /**
     * Every field is nullable, so a JSON null is accepted; id stays null when absent.
     */
    var id: Int? = null
    var idCard: String? = ""
    var licenseUrl: String? = ""
    var name: String? = ""
}
