/*
 * Forwards the given id to generatePrepayOrder and returns the resulting ApiResult of
 * PayRequestInfo as it is.
 */
package com.template.commonlibrary.viewmodel

import com.template.commonlibrary.entity.PayRequestInfo
import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService

internal suspend fun JobApiService.getPayRequestInfoResponse(
    id: String
): ApiResult<PayRequestInfo> = generatePrepayOrder(id)
