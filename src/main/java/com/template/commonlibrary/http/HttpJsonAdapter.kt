/*
 * Moshi factory that claims only ApiResult types and builds a reader for the server's envelope,
 * parsing data with the adapter for ApiResult's type argument. Unknown keys are skipped, so key
 * order and extra fields do not matter. Writing emits the same envelope shape, and Empty is
 * written as code 200 alone.
 */
package com.template.commonlibrary.http

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Reads the server's envelope `{code, message, data}` into an [ApiResult]: code 200 with data is
 * Success, 200 without data is Empty, any other code is Error.
 */
class HttpJsonAdapter : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (Types.getRawType(type) != ApiResult::class.java) return null
        // For example, ApiResult<UserInfoBean> reads data with the UserInfoBean adapter; a raw
        // ApiResult with no type argument reads data as Any.
        val dataType = (type as? ParameterizedType)?.actualTypeArguments?.get(0) ?: Any::class.java
        return EnvelopeAdapter(moshi.adapter<Any>(dataType))
    }

    private class EnvelopeAdapter(private val dataAdapter: JsonAdapter<Any>) : JsonAdapter<ApiResult<Any>>() {
        override fun fromJson(reader: JsonReader): ApiResult<Any> {
            // Stays -1 when the envelope has no code, which turns it into Error(-1, message).
            var code = -1
            var message: String? = null
            var data: Any? = null
            reader.beginObject()
            while (reader.hasNext()) {
                // selectName returns 0, 1 or 2 for code, message and data, and -1 for any other
                // key without consuming it, hence skipName before skipValue.
                when (reader.selectName(OPTIONS)) {
                    0 -> code = reader.nextInt()
                    // A JSON null message is kept as null instead of making nextString fail.
                    1 -> message = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                    2 -> data = dataAdapter.fromJson(reader)
                    else -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // Code is checked first, so code 500 with data is still Error; code 200 with null or
            // absent data is Empty.
            return when {
                code != 200 -> ApiResult.Error(code, message)
                data == null -> ApiResult.Empty
                else -> ApiResult.Success(data, code, message)
            }
        }

        override fun toJson(writer: JsonWriter, value: ApiResult<Any>?) {
            writer.beginObject()
            when (value) {
                is ApiResult.Success -> {
                    writer.name("code").value(value.code.toLong()).name("message").value(value.message)
                    writer.name("data")
                    dataAdapter.toJson(writer, value.data)
                }
                is ApiResult.Error -> writer.name("code").value(value.code.toLong()).name("message").value(value.message)
                else -> writer.name("code").value(200L)
            }
            writer.endObject()
        }
    }

    private companion object {
        /**
         * The three names are prepared once here so selectName can match keys on every read.
         */
        val OPTIONS: JsonReader.Options = JsonReader.Options.of("code", "message", "data")
    }
}
