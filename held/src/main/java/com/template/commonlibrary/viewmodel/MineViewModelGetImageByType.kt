package com.template.commonlibrary.viewmodel

import com.template.commonlibrary.entity.MineImageBean
import com.template.commonlibrary.http.ApiRequest
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.http.getDataOrNull

internal suspend fun MineViewModel.getImageByType(type: Int) {
    val map = mapOf("type" to type)
    val data = ApiRequest.request(JobApiService::class.java) {
        getImageByTypeResponse(map)
    }.getDataOrNull() as List<MineImageBean>?

    if (data != null && data.isNotEmpty()) {
        // Only the first image is used; any further entries in the list are ignored.
        this.kfUrlLiveData.value = data[0].imgUrl
    } else {
        // Clearing to null on a failed or empty response lets observers drop any earlier URL
        // instead of keeping a stale one.
        this.kfUrlLiveData.value = null
    }
}
