package com.template.commonlibrary.http

/**
 * Result of one API call, read from the server's envelope `{code, message, data}` (code 200 is
 * success) by [HttpJsonAdapter], or made by [ApiRequest] when the call itself fails.
 */
sealed class ApiResult<out T> {
    /** The server answered 200 with data. */
    class Success<out T>(val data: T?, val code: Int = 200, val message: String? = null) : ApiResult<T>()

    /** The server answered another code, or the request failed (code -1). */
    class Error(val code: Int, val message: String?) : ApiResult<Nothing>()

    /** The server answered 200 without data. */
    object Empty : ApiResult<Nothing>()
}

/** The data of a [ApiResult.Success], else null. */
fun <T> ApiResult<T>.dataOrNull(): T? = (this as? ApiResult.Success)?.data
