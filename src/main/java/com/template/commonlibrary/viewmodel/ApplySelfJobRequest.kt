package com.template.commonlibrary.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.template.commonlibrary.http.ApiRequest
import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.utils.JsonXmlUtils

/**
 * Applies for the job with the given id and posts the outcome, together with
 * [isToBJob], to the self job apply live data.
 */
suspend fun MineViewModel.applySelfJobRequest(id: String, isToBJob: Boolean) {
    val map = mapOf(
        "id" to id,
        "type" to 2
    )
    when (val result = ApiRequest.request(JobApiService::class.java) {
        applySelfJob(JsonXmlUtils.mapToJsonRequestBody(map))
    }) {
        is ApiResult.Success -> {
            // The first element is the outcome and the second echoes isToBJob, so one observer can
            // tell the two apply kinds apart.
            selfJobApplyLiveData.value = Pair(true,isToBJob)
        }
        is ApiResult.Error -> {
            // Only the error branch shows a toast; an empty result fails with no message.
            ToastUtils.showShort(result.message)
            selfJobApplyLiveData.value = Pair(false,isToBJob)
        }
        is ApiResult.Empty -> {
            selfJobApplyLiveData.value = Pair(false,isToBJob)
        }
    }
}
