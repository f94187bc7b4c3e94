package com.template.commonlibrary.viewmodel

import com.template.commonlibrary.entity.UpdateBean
import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.utils.JsonXmlUtils

internal suspend fun JobApiService.getUpgradeInfoResponse(map: Map<String, Int>): ApiResult<UpdateBean?> {
    // This call passes a full URL instead of relying on the service's base URL.
    return checkAppUpdate("https://www.app-host.example/app/version/get", JsonXmlUtils.mapToJsonRequestBody(map))
}
