package com.template.commonlibrary.viewmodel

import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService

/**
 * Thin wrapper returning the raw result of the apply-count check.
 */
private suspend fun checkUserJobApplyNumResponse(
    api: JobApiService
): ApiResult<Boolean> = api.checkUserJobApplyNum()
