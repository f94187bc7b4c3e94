package com.template.commonlibrary.viewmodel

import com.template.commonlibrary.entity.MyOrderBean
import com.template.commonlibrary.http.ApiRequest
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.http.getDataOrNull

internal suspend fun MineViewModel.getMyOrder(refresh: Boolean) {
    if (refresh) {
        // A refresh restarts paging before the page number is read into the request map.
        this.homeTabPageRequest.reset()
    }

    val map = mapOf(
        "page" to this.homeTabPageRequest.currentPage,
        "limit" to this.homeTabPageRequest.pageSize
    )

    val data = ApiRequest.request(JobApiService::class.java) {
        getMyOrderResponse(map)
    }.getDataOrNull() as MyOrderBean?

    if (!data?.records.isNullOrEmpty()) {
        // The page advances only when records come back, so an empty or failed load retries the
        // same page next time.
        this.homeTabPageRequest.currentPage++
    }
    // The refresh flag travels with the data so observers can replace the list or append to it;
    // data is null on failure.
    this.myOrderLiveData.value = Pair(refresh, data)
}
