/*
 * Fetches the city list by delegating to the service and returning its ApiResult unchanged.
 */
package com.template.commonlibrary.viewmodel

import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService

suspend fun getAllCityResponse(jobApiService: JobApiService): ApiResult<List<String>> {
    return jobApiService.getAllCities()
}
