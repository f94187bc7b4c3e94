/*
 * Passes a job id straight to the service's job-detail call and returns its ApiResult unmodified.
 */
package com.template.commonlibrary.viewmodel

import com.template.commonlibrary.entity.HomeTabPageItemBean
import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService

internal suspend fun JobApiService.getJobDetailResponse(jobId: String): ApiResult<HomeTabPageItemBean> {
    return getJobDetail(jobId)
}
