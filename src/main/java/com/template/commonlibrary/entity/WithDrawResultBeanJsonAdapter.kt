/*
 * Converts WithDrawResultBean, an object with code, data and message, to and from JSON via Moshi.
 * All three properties are nullable. fromJson therefore keeps a flag per key and assigns a
 * property only when its key appeared, so an explicit null overwrites the default while an absent
 * key leaves it. The data object is read and written by whatever adapter the Moshi instance
 * supplies for WithDrawResultInnerBean.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WithDrawResultBeanJsonAdapter(moshi: Moshi) : JsonAdapter<WithDrawResultBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "message")

    /**
     * javaObjectType requests the boxed Integer adapter, which yields null for a JSON null instead
     * of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "code")

    private val nullableWithDrawResultInnerBeanAdapter: JsonAdapter<WithDrawResultInnerBean?> =
            moshi.adapter(WithDrawResultInnerBean::class.java, emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    override fun fromJson(reader: JsonReader): WithDrawResultBean {
        var code: Int? = null
        var codeSet = false
        var data: WithDrawResultInnerBean? = null
        var dataSet = false
        var message: String? = null
        var messageSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    codeSet = true
                }
                1 -> {
                    // The nested object is consumed entirely by that adapter before the loop moves
                    // on to the next key.
                    data = nullableWithDrawResultInnerBeanAdapter.fromJson(reader)
                    dataSet = true
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    messageSet = true
                }
            }
        }
        reader.endObject()
        // Nullable fields are only assigned when present in the JSON, even if null.
        val result = WithDrawResultBean()
        // Example: {"code":0} sets code to 0 and leaves data and message at the defaults
        // WithDrawResultBean() set.
        if (codeSet) {
            result.code = code
        }
        if (dataSet) {
            result.data = data
        }
        if (messageSet) {
            result.message = message
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: WithDrawResultBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        // The keys are written in the order code, data, message, each through its nullable
        // adapter, so null properties need no check.
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("data")
        nullableWithDrawResultInnerBeanAdapter.toJson(writer, value_.data)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WithDrawResultBean)"
    }
}
