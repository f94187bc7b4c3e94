/*
 * Holds one application-status record as mutable properties that all start with defaults, so a
 * freshly built instance is complete before any JSON is read; the annotation asks Moshi to
 * generate its adapter.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApplyStatusItemBean {
    var createTime: String = ""
    var creator: String = ""
    var dataFrom: String? = null
    var updateTime: String = ""
    var id: String = ""
    var userId: String = ""
    var applyId: String = ""
    var jobId: String = ""
    var jobName: String = ""
    var slary: String = ""
    var unit: String = ""
    var startDate: String = ""
    var company: String = ""
    var city: String = ""
    var area: String = ""
    var scene: String = ""
    var applyModel: String = ""
    var jobChannel: String = ""
    var appChannel: String = ""
    var storeChannel: String = ""
    /**
     * A value of -1 remains whenever the JSON omits status, since the adapter copies only the
     * values it actually read.
     */
    var status: Int = -1
    var isBusinessJob: Int = -1
    var codeUrl: String? = null
}
