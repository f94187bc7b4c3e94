package com.template.commonlibrary.http

import com.blankj.utilcode.util.Utils
import com.template.commonlibrary.base.AppConfig
import com.template.commonlibrary.json.JsonUtils
import com.template.commonlibrary.manager.UserManager
import com.template.jzzp.activity.mine.LoginActivity.LoginNavigator.startWithExpired
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Makes the Retrofit services on the server's base URL and runs one call, turning a failed call
 * into [ApiResult.Error]. The signed-in user's token goes in the `token` header; when the server
 * answers 401 to it, the sign-in has expired and LoginActivity opens.
 */
object ApiRequest {
    /**
     * Retrofit is rebuilt when the base URL changes. service() is synchronized, so this field and
     * the services map change together.
     */
    private var retrofit: Retrofit? = null
    private val services = HashMap<Class<*>, Any>()

    /**
     * One client is shared by every Retrofit built, including those made after the base URL
     * changes.
     */
    private val client by lazy {
        OkHttpClient.Builder().addInterceptor { chain ->
            val token = UserManager.token
            // The token is read on every request, so signing in or out takes effect without
            // rebuilding the client.
            val request = chain.request().newBuilder()
            // No header is sent when the token is null or empty.
            if (!token.isNullOrEmpty()) request.header("token", token)
            chain.proceed(request.build())
        }.build()
    }

    /** The service [service] on the current base URL; the services are made again when it changes. */
    @Synchronized
    private fun <S> service(service: Class<S>): S {
        val baseUrl = if (AppConfig.isDebug()) AppConfig.debugUrl() else AppConfig.releaseUrl()
        // Retrofit.Builder.baseUrl throws unless the URL ends in '/'.
        if (retrofit?.baseUrl()?.toString() != baseUrl) {
            // Services made for the old URL are dropped so that none keeps calling it.
            services.clear()
            retrofit = Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(MoshiConverterFactory.create(JsonUtils.moshi)).build()
        }
        @Suppress("UNCHECKED_CAST")
        return services.getOrPut(service) { retrofit!!.create(service) as Any } as S
    }

    suspend fun <S, R> request(service: Class<S>, apiService: suspend S.() -> ApiResult<R>): ApiResult<R> {
        return try {
            service(service).apiService().also {
                // the server no longer knows the signed-in user's token: the sign-in has expired
                if (it is ApiResult.Error && it.code == 401 && UserManager.isLoggedIn) {
                    // The sign-in screen is started on the main thread.
                    withContext(Dispatchers.Main) { Utils.getApp().startWithExpired() }
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine is not turned into an Error
            // result.
            throw e
        } catch (e: Exception) {
            // Network, parse and other failures become code -1. The exception message may be null.
            ApiResult.Error(-1, e.message)
        }
    }
}
