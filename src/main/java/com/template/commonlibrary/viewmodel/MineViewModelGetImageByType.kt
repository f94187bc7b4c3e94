/*
 * Requests images of one type and publishes the first image's URL on kfUrlLiveData, or null
 * otherwise.
 */
package com.template.commonlibrary.viewmodel

import androidx.lifecycle.viewModelScope
import com.template.commonlibrary.http.ApiRequest
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.http.dataOrNull
import kotlinx.coroutines.launch

fun MineViewModel.getImageByType(type: Int) {
    viewModelScope.launch {
        val map = mapOf("type" to type)
        val data = ApiRequest.request(JobApiService::class.java) {
            getImageByTypeResponse(map)
        }.dataOrNull()

        // A failed call and an empty list both set null, which replaces any earlier URL.
        if (data != null && data.isNotEmpty()) {
            kfUrlLiveData.value = data[0].imgUrl
        } else {
            kfUrlLiveData.value = null
        }
    }
}
