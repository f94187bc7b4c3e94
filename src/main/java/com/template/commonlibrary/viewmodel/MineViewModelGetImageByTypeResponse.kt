/*
 * Wraps the type map in a JSON request body, asks the service for the matching image list and
 * returns the raw ApiResult.
 */
package com.template.commonlibrary.viewmodel

import com.template.commonlibrary.entity.MineImageBean
import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.utils.JsonXmlUtils

internal suspend fun JobApiService.getImageByTypeResponse(map: Map<String, Int>): ApiResult<List<MineImageBean>> {
    return getMineImages(JsonXmlUtils.mapToJsonRequestBody(map))
}
