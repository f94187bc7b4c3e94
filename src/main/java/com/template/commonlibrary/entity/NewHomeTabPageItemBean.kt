/*
 * Holds one home-tab list item as mutable properties. id, partTimeId and title are non-null and
 * default to empty; the others are nullable. settleType is an Int defaulting to 0, and the rest
 * are strings.
 */
package com.template.commonlibrary.entity

class NewHomeTabPageItemBean {
    var id: String = ""
    var partTimeId: String = ""
    var title: String = ""
    var jobDesc: String? = ""
    var province: String? = ""
    var city: String? = ""
    var area: String? = ""
    var addressDetail: String? = ""
    var jobCount: String? = ""
    var settleType: Int? = 0
    var salaryRange : String? = ""
    var gender: String? = ""
    var company: String? = ""
    var time: String? = ""
    var firstTagName: String? = ""
    var secondTagName: String? = ""
    var scene : String? = ""
    var welfare : String? = ""
}
