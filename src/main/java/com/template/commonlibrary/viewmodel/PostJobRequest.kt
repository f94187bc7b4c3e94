/*
 * Builds a job-posting request from the form fields and sends it as a JSON body to the job
 * service's saveBusinessPublishJob endpoint. On success it publishes true with the returned
 * ToBResult on postJobLiveData. An error shows a toast and, like an empty response, publishes
 * false with no data.
 */
package com.template.commonlibrary.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.template.commonlibrary.http.ApiRequest
import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.utils.JsonXmlUtils

internal suspend fun ToBViewModel.postJobRequest(
    address: String,
    area: String,
    city: String,
    company: String,
    companyId: String,
    isAuth: Boolean,
    jobCategory: String,
    jobDesc: String,
    jobNumber: String,
    payMethod: String,
    salary: String,
    salaryUnit: String,
    title: String,
    qrCodeUrl: String,
    secondTagId: Int,
    id: Int?
) {
    // The qrCodeUrl argument goes out under the key codeUrl, and every other key matches its
    // parameter name.
    val map: MutableMap<String, Any?> = mutableMapOf(
        "address" to address, "area" to area, "city" to city, "company" to company, "companyId" to companyId,
        "isAuth" to isAuth, "jobCategory" to jobCategory, "jobDesc" to jobDesc, "jobNumber" to jobNumber,
        "payMethod" to payMethod, "salary" to salary, "salaryUnit" to salaryUnit, "title" to title,
        "codeUrl" to qrCodeUrl, "secondTagId" to secondTagId
    )
    // The id is added only when present and is sent as a string, so 42 becomes "42"; a null id
    // leaves the key out.
    if (id != null) {
        map["id"] = id.toString()
    }

    val response = ApiRequest.request(JobApiService::class.java) {
        saveBusinessPublishJob(JsonXmlUtils.mapToJsonRequestBody(map))
    }

    when (response) {
        is ApiResult.Success -> {
            postJobLiveData.value = Pair(true, response.data)
        }
        is ApiResult.Error -> {
            ToastUtils.showShort(response.message)
            postJobLiveData.value = Pair(false, null)
        }
        is ApiResult.Empty -> {
            postJobLiveData.value = Pair(false, null)
        }
    }
}
