/*
 * Fetches one page of applications for a job and posts it, paired with the refresh flag, to
 * homeApplyListToBLiveData; jobTabPageRequest keeps the page cursor between calls.
 */
package com.template.commonlibrary.viewmodel

import com.template.commonlibrary.http.ApiRequest
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.http.dataOrNull
import com.template.commonlibrary.utils.JsonXmlUtils

internal suspend fun ToBViewModel.loadApplyListToB(refresh: Boolean, jobId: Int?) {
    if (refresh) {
        jobTabPageRequest.reset()
    }
    val map = mapOf<String, Int?>(
        "page" to jobTabPageRequest.currentPage,
        "limit" to jobTabPageRequest.pageSize,
        "jobId" to jobId
    )
    val data = ApiRequest.request(JobApiService::class.java) {
            getApplyListToB(
                JsonXmlUtils.mapToJsonRequestBody(map)
            )
        }.dataOrNull()
    // The page advances only when records come back, so an empty or null result asks for the same
    // page again on the next call.
    if (data?.records?.isNotEmpty() == true) {
        jobTabPageRequest.currentPage++
    }
    homeApplyListToBLiveData.postValue(Pair(refresh, data))
}
