package com.template.commonlibrary.viewmodel

import com.template.commonlibrary.http.ApiRequest
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.http.unwrap
import com.template.commonlibrary.utils.JsonXmlUtils

internal suspend fun ToBViewModel.loadBuyCountInfo(
    secondTagId: String
) {
    // The tag id is the only request field.
    val map = mapOf<String, String>(
        "secondTagId" to secondTagId
    )
    // The unwrapped result may be null and is posted as is.
    val data = unwrap(
        ApiRequest.request(JobApiService::class.java) { api ->
            api.getApplyNumVipMenus(
                JsonXmlUtils.mapToJsonRequestBody(map)
            )
        },
    )
    // Observers receive whatever the menu request produced, including null.
    vipMenuLiveData.j(data)
}
