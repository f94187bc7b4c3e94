/*
 * Asks the job API for the VIP apply-count menus matching secondTagId, sent as a JSON body, and
 * posts the result to vipMenuLiveData.
 */
package com.template.commonlibrary.viewmodel

import com.template.commonlibrary.http.ApiRequest
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.http.dataOrNull
import com.template.commonlibrary.utils.JsonXmlUtils

internal suspend fun ToBViewModel.loadBuyCountInfo(
    secondTagId: String
) {
    val map = mapOf<String, String>(
        "secondTagId" to secondTagId
    )
    val data = ApiRequest.request(JobApiService::class.java) {
            getApplyNumVipMenus(
                JsonXmlUtils.mapToJsonRequestBody(map)
            )
        }.dataOrNull()
    // Whatever dataOrNull returns is posted, including null, with no check first.
    vipMenuLiveData.postValue(data)
}
