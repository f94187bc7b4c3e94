/*
 * Loads one page of the user's orders, keeping the paging position in homeTabPageRequest, and
 * posts the refresh flag together with the result on myOrderLiveData.
 */
package com.template.commonlibrary.viewmodel

import androidx.lifecycle.viewModelScope
import com.template.commonlibrary.http.ApiRequest
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.http.dataOrNull
import kotlinx.coroutines.launch

fun MineViewModel.getMyOrder(refresh: Boolean) {
    viewModelScope.launch {
        if (refresh) {
            homeTabPageRequest.reset()
        }

        val map = mapOf(
            "page" to homeTabPageRequest.currentPage,
            "limit" to homeTabPageRequest.pageSize
        )

        val data = ApiRequest.request(JobApiService::class.java) {
            getMyOrderResponse(map)
        }.dataOrNull()

        // The page advances only when records came back, so a failed or empty page is asked for
        // again on the next call.
        if (!data?.records.isNullOrEmpty()) {
            homeTabPageRequest.currentPage++
        }
        myOrderLiveData.value = Pair(refresh, data)
    }
}
