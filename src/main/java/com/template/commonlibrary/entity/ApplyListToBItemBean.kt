package com.template.commonlibrary.entity

/**
 * One applicant to an employer's job: who, which job, when, and their phone number.
 */
class ApplyListToBItemBean {
    /**
     * Every field is a nullable string; createTime is kept as text and not parsed.
     */
    var createTime: String? = ""
    var jobName: String? = ""
    var mobile: String? = ""
    var userName: String? = ""
}
