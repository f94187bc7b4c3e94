/*
 * Requests the phone number for a one-key login code, optionally reporting a client error message,
 * and publishes it on oneKeyLoginLiveData. Errors and empty results show a toast and post null,
 * while success posts the returned string.
 */
package com.template.commonlibrary.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.template.commonlibrary.http.ApiRequest
import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService
import kotlinx.coroutines.launch

// A code of "-1" sends the request but skips all result handling.
fun MineViewModel.getOneKeyLoginPhone(code: String, errorMsg: String? = null) {
    viewModelScope.launch {
        val map = mutableMapOf<String, String>()

        map["code"] = code

        // errorMsg is sent only when given, so otherwise the body carries just the code.
        if (errorMsg != null) {
            map["errorMsg"] = errorMsg
        }

        when (val result = ApiRequest.request(JobApiService::class.java) {
            getOneKeyLoginPhoneResponse(map)
        }) {
            is ApiResult.Error -> {
                if (code == "-1") {
                    return@launch
                }

                // The toast shows the server's message, and posting null still tells observers
                // that the attempt ended.
                ToastUtils.showShort(result.message)
                oneKeyLoginLiveData.value = null
            }

            is ApiResult.Success -> {
                if (code == "-1") {
                    return@launch
                }

                oneKeyLoginLiveData.value = result.data
            }

            ApiResult.Empty -> {
                if (code == "-1") {
                    return@launch
                }

                ToastUtils.showShort("获取手机号失败，请稍后重试")
                oneKeyLoginLiveData.value = null
            }
        }
    }
}
