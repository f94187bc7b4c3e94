package com.template.commonlibrary.utils

import com.template.commonlibrary.json.JsonUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Request-body helpers. */
object JsonXmlUtils {
    /** [map] as a JSON request body. */
    fun mapToJsonRequestBody(map: Map<String, Any?>): RequestBody =
        JsonUtils.moshi.adapter(Map::class.java).serializeNulls().toJson(map)
            .toRequestBody("application/json; charset=utf-8".toMediaType())
}
