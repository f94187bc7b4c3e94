/*
 * Sends the code map as a JSON body to the service's local-phone call and returns its ApiResult.
 */
package com.template.commonlibrary.viewmodel

import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.utils.JsonXmlUtils

internal suspend fun JobApiService.getOneKeyLoginPhoneResponse(map: Map<String, String>): ApiResult<String> {
    return getLocalPhone(JsonXmlUtils.mapToJsonRequestBody(map))
}
