/*
 * Sends the four company verification fields to the job API and reports the outcome through
 * addCompanyInfoLiveData as a pair of success flag and response data.
 */
package com.template.commonlibrary.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.template.commonlibrary.http.ApiRequest
import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService

internal suspend fun ToBViewModel.submitCompanyInfoRequest(
    idCard: String,
    licenseUrl: String,
    name: String,
    company: String
){
    val params = mapOf(
        "idCard" to idCard,
        "licenseUrl" to licenseUrl,
        "name" to name,
        "company" to company
    )
    // On an Error the server message is shown as a toast before failure is posted, and on an Empty
    // failure is posted with no toast, so observers get false with null either way.
    when(val result = ApiRequest.request(JobApiService::class.java){ submitCompanyInfoResponse(params) }){
        is ApiResult.Success -> {
            addCompanyInfoLiveData.value = Pair(true, result.data)
        }
        is ApiResult.Error -> {
            ToastUtils.showShort(result.message)
            addCompanyInfoLiveData.value = Pair(false, null)
        }
        is ApiResult.Empty -> {
            addCompanyInfoLiveData.value = Pair(false, null)
        }
    }
}
