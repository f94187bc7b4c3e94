/*
 * Returns the service's apply-count ApiResult as is, leaving Success, Error and Empty handling to
 * the caller.
 */
package com.template.commonlibrary.viewmodel

import com.template.commonlibrary.entity.ApplyCountBean
import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService

suspend fun getApplyCountResponse(jobApiService: JobApiService): ApiResult<ApplyCountBean> {
    return jobApiService.getApplyCount()
}
