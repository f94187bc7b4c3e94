package com.template.commonlibrary.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.template.commonlibrary.http.ApiRequest
import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.utils.JsonXmlUtils

/**
 * Logs in with the given code and posts the login info, or null on failure,
 * to the login live data.
 */
suspend fun MineViewModel.getApploginDataRequest(code: String) {
    val map = mapOf(
        "code" to code
    )
    when (val result = ApiRequest.request(JobApiService::class.java) {
         login(JsonXmlUtils.mapToJsonRequestBody(map))
    }) {
        is ApiResult.Success -> {
            // Success posts the data, and both failure paths post null, so observers read null as
            // a failed login.
            loginLiveData.value = result.data
        }
        is ApiResult.Error -> {
            loginLiveData.value = null
            // The live data is set to null before the toast, so the failure reaches observers even
            // if the toast call throws.
            ToastUtils.showShort(result.message)
        }
        is ApiResult.Empty -> {
            loginLiveData.value = null
        }
    }
}
