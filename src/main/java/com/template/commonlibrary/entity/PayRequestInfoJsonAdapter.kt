/*
 * Reads and writes PayRequestInfo as a JSON object whose only member, wxAppPayResponse, is a
 * nested WXPayRequestInfo object or null. The nested value is handled by whatever adapter Moshi
 * supplies for WXPayRequestInfo, so its own members are parsed there. An explicit null clears the
 * member, while an absent one leaves the bean's constructed value.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PayRequestInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PayRequestInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("wxAppPayResponse")

    private val nullableWXPayRequestInfoAdapter: JsonAdapter<WXPayRequestInfo?> =
        moshi.adapter(WXPayRequestInfo::class.java, emptySet(), "wxAppPayResponse")

    override fun fromJson(reader: JsonReader): PayRequestInfo {
        var wxAppPayResponse: WXPayRequestInfo? = null
        // Distinguishes a missing wxAppPayResponse from one sent as null.
        var wxAppPayResponseSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Unlike the required members in other adapters, a null result here is stored
                    // rather than rejected.
                    wxAppPayResponse = nullableWXPayRequestInfoAdapter.fromJson(reader)
                    wxAppPayResponseSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PayRequestInfo().apply {
            if (wxAppPayResponseSet) {
                this.wxAppPayResponse = wxAppPayResponse
            }
        }
    }

    /**
     * A null info throws, so callers that need null output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, info: PayRequestInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wxAppPayResponse")
        nullableWXPayRequestInfoAdapter.toJson(writer, info.wxAppPayResponse)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PayRequestInfo").append(')')
    }
}
