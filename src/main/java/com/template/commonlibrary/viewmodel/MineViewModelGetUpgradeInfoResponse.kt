package com.template.commonlibrary.viewmodel

import com.template.commonlibrary.base.AppConfig
import com.template.commonlibrary.entity.UpdateBean
import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.utils.JsonXmlUtils

internal suspend fun JobApiService.getUpgradeInfoResponse(map: Map<String, Int>): ApiResult<UpdateBean?> {
    // This call passes a full URL instead of relying on the service's base URL; the URL is built on
    // the server setting, as the service's base URL is.
    val baseUrl = if (AppConfig.isDebug()) AppConfig.debugUrl() else AppConfig.releaseUrl()
    return checkAppUpdate(baseUrl + "app/version/get", JsonXmlUtils.mapToJsonRequestBody(map))
}
