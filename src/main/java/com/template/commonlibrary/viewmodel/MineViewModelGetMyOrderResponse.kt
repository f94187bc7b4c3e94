/*
 * Serializes the page and limit map into a JSON request body and fetches that page of orders from
 * the service.
 */
package com.template.commonlibrary.viewmodel

import com.template.commonlibrary.entity.MyOrderBean
import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.utils.JsonXmlUtils

internal suspend fun JobApiService.getMyOrderResponse(map: Map<String, Int>): ApiResult<MyOrderBean> {
    return getMyOrders(JsonXmlUtils.mapToJsonRequestBody(map))
}
