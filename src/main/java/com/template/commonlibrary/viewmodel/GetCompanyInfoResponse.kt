/*
 * Wraps getCompanyInfos on the job API and passes back its ApiResult, which holds a list of
 * CompanyInfo.
 */
package com.template.commonlibrary.viewmodel

import com.template.commonlibrary.entity.CompanyInfo
import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService

internal suspend fun JobApiService.getCompanyInfoResponse(
): ApiResult<List<CompanyInfo>> = getCompanyInfos()
