/*
 * Holds one job item for a home tab page, mapped from JSON by Moshi. Its string fields default to
 * empty, and two nullable integer flags drive the business-job and login checks.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HomeSelfTabPageItemBean {
    var title: String = ""
    var jobDesc: String = ""
    var settleType: String = ""
    var salary: String = ""
    var status: String = ""
    var jobLimit: String = ""
    var deepLink: String = ""
    var scene: String = ""
    var city: String = ""
    var area: String = ""
    var id: String = ""
    var attr: String = ""
    var company: String = ""
    var createTime: String = ""
    var codeUrl: String = ""
    var recommendType: String = ""
    var linkType: String = ""
    var address: String = ""
    var appId: String? = ""
    var path: String? = ""
    /**
     * The default of -1 counts as not a business job.
     */
    var isBusinessJob: Int? = -1
    /**
     * Only the value 1 counts as true, so with the default of 0 the login check depends on
     * isToBJob alone.
     */
    var validLogin: Int? = 0

    /**
     * Only 1 counts here, so null, -1 and every other value give false.
     */
    fun isToBJob() = isBusinessJob == 1

    /** 是否需要调用登录接口 */
    fun isValidLogin() = validLogin == 1 || isToBJob()
}
