/*
 * Fetches the position tab items through the job API and returns the ApiResult list without any
 * transformation.
 */
package com.template.commonlibrary.viewmodel

import com.template.commonlibrary.entity.PositionTabListItemBean
import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService

internal suspend fun JobApiService.getAllJobListResponse(
): ApiResult<List<PositionTabListItemBean>> = getPositionTabListItems()
