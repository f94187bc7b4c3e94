/*
 * Exposes checkUserJobApplyNum as an internal extension and returns its ApiResult<Boolean>
 * unchanged.
 */
package com.template.commonlibrary.viewmodel

import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService

internal suspend fun JobApiService.checkUserJobApplyNumResponse(
): ApiResult<Boolean> = checkUserJobApplyNum()
