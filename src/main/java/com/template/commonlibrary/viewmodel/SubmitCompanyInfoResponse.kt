/*
 * Converts a map with nullable string values into a JSON body and passes it to submitBusinessInfo,
 * returning that result unchanged.
 */
package com.template.commonlibrary.viewmodel

import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.utils.JsonXmlUtils

internal suspend fun JobApiService.submitCompanyInfoResponse(map: Map<String, String?>): ApiResult<Int?> {
    return submitBusinessInfo(JsonXmlUtils.mapToJsonRequestBody(map))
}
