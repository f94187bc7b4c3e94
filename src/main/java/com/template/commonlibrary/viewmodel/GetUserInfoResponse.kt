/*
 * Exposes the user-info request as a suspend extension on the service and returns its ApiResult
 * unchanged.
 */
package com.template.commonlibrary.viewmodel

import com.template.commonlibrary.entity.UserInfoBean
import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService

//在协程域内suspend请求用户信息，直接返回接口结果
suspend fun JobApiService.getUserInfoResponse(): ApiResult<UserInfoBean> {
    return getUserInfo()
}
