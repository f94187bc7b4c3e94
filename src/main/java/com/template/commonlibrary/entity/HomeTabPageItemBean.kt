package com.template.commonlibrary.entity

/**
 * A job in the lists and on the detail page; covers both partner jobs and self-run jobs.
 */
class HomeTabPageItemBean {
    var id: String = ""
    var title: String? = ""
    var jobDesc: String? = ""
    var province: String? = ""
    var city: String? = ""
    var area: String? = ""
    var addressDetail: String? = ""
    /**
     * An Int code, unlike Salary.settleType; AppHelper.typeToUnitName turns it into a name.
     */
    var settleType: Int? = 0
    var salaryRange: String? = ""
    var gender: String? = ""
    var minAge: String? = ""
    var maxAge: String? = ""
    var company: String? = ""
    var companyName: String? = ""
    var firstTagName: String? = ""
    var secondTagName: String? = ""
    var scene: String? = ""
    var welfare: String? = ""
    var jobLimit: String? = ""
    var status: String? = ""
    var linkType: String? = ""
    var codeUrl: String? = ""
    var deepLink: String? = ""
    var recommendType: String? = ""
    var appId: String? = ""
    var path: String? = ""
    /**
     * isSelfJob separates self-run jobs from partner jobs within the same bean.
     */
    var isSelfJob: Boolean = false
    /**
     * The default is -1. Only 1 marks a ToB job, so 0, -1 and null all read as not ToB.
     */
    var isBusinessJob: Int? = -1
    /**
     * 1 means the login call is needed. A ToB job needs it whatever this field holds.
     */
    var validLogin: Int? = 0
    /**
     * These nested objects are non-null by default, so readers need no null checks when the server
     * omits them.
     */
    var jobCategory: JobCategory = JobCategory()
    var location: Location = Location()
    var salary: Salary = Salary()

    /**
     * Row check state in the recommend list.
     */
    var isSelected: Boolean = false

    /**
     * Same rule as HomeSelfTabPageItemBean: only isBusinessJob 1 is a ToB job.
     */
    val isToBJob: Boolean
        get() = isBusinessJob == 1

    /** 是否需要调用登录接口 */
    val isValidLogin: Boolean
        get() = validLogin == 1 || isToBJob
}
