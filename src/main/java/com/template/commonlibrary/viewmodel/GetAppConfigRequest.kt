package com.template.commonlibrary.viewmodel

import com.template.commonlibrary.base.AppConfig
import com.template.commonlibrary.entity.ConfigBean
import com.template.commonlibrary.http.ApiRequest
import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService

/**
 * Requests the app configuration and passes the outcome to [callBack].
 * This function is a suspend function and will be called from within a ViewModel's
 * coroutine scope.
 */
suspend fun getAppConfigRequest(callBack: @JvmSuppressWildcards (is_mq_open: Boolean, model: ConfigBean?
) -> Unit) {
    when (val result = ApiRequest.request(JobApiService::class.java) {
        getMpDeeplinkConfig(AppConfig.getConfigKey())
    }
    ) {
        is ApiResult.Success -> {
            // The flag is true only on success, and only then is model passed on, so a false flag
            // always comes with null.
            callBack.invoke(true, result.data)
        }

        is ApiResult.Error -> {
            callBack.invoke(false, null)
        }

        is ApiResult.Empty -> {
            // An empty result counts as failure, the same as an error, so callers cannot tell the
            // two apart.
            callBack.invoke(false, null)
        }
    }
}
