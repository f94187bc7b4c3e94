/*
 * Sends a list item's id and an onlineOrOffline code to the job service as a JSON body. It then
 * reports the outcome on the view model's onlineOrOfflineLiveData. Every branch echoes the item
 * and code back, so observers can match the result to its row; only success carries response data.
 */
package com.template.commonlibrary.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.template.commonlibrary.entity.PositionTabListItemBean
import com.template.commonlibrary.http.ApiRequest
import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.utils.JsonXmlUtils

internal suspend fun ToBViewModel.onlineOrOfflineToBJobRequest(data: PositionTabListItemBean, onlineOrOffline: Int) {
    // 上下架B单
    val map = mapOf(
        "id" to data.id, "onlineOrOffline" to onlineOrOffline
    )

    val result = ApiRequest.request(JobApiService::class.java) {
        submitOnlineOrOfflineJob(JsonXmlUtils.mapToJsonRequestBody(map))
    }

    when (result) {
        is ApiResult.Success -> {
            onlineOrOfflineLiveData.value = Pair(true, Triple(data, onlineOrOffline, result.data))
        }
        is ApiResult.Error -> {
            ToastUtils.showShort(result.message)
            onlineOrOfflineLiveData.value = Pair(false, Triple(data, onlineOrOffline, null))
        }
        is ApiResult.Empty -> {
            // An empty response counts as failure, the same as an error, but shows no toast.
            onlineOrOfflineLiveData.value = Pair(false, Triple(data, onlineOrOffline, null))
        }
    }
}
