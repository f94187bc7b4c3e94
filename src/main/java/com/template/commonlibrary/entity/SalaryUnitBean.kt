package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

/**
 * A salary unit the employer can pick when posting a job.
 */
@JsonClass(generateAdapter = true)
class SalaryUnitBean {
    var salaryUnit: String = ""
    /**
     * salaryUnitId is kept as a string, not as a number.
     */
    var salaryUnitId: String = ""
}
