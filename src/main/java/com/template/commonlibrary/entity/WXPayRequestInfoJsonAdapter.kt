/*
 * Converts WXPayRequestInfo to and from a JSON object whose seven keys all hold strings, through a
 * single Moshi String adapter. fromJson collects each recognised key into a local and skips
 * unknown keys. It then copies the collected values onto a new WXPayRequestInfo, so absent keys
 * keep its constructor defaults. toJson writes all seven keys in a fixed order. A key present with
 * a JSON null is rejected rather than stored.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WXPayRequestInfoJsonAdapter(moshi: Moshi) : JsonAdapter<WXPayRequestInfo>() {
    /**
     * selectName maps these names to 0 through 6 in this order, which the when branches rely on;
     * the key is "packageVal", spelled exactly as the property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("appid", "nonceStr", "packageVal", "partnerId", "prepayId", "sign",
            "timestamp")

    /**
     * Shared by all seven properties; the "appid" label does not tie it to that field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "appid")

    /**
     * Locals start as null to mark keys not yet seen; if a key appears twice, the later value
     * wins.
     */
    override fun fromJson(reader: JsonReader): WXPayRequestInfo {
        var appid: String? = null
        var nonceStr: String? = null
        var packageVal: String? = null
        var partnerId: String? = null
        var prepayId: String? = null
        var sign: String? = null
        var timestamp: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Example: {"appid":null} throws here with an exception naming appid and the
                    // reader path, while {} leaves appid at its default.
                    val value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appid",
                            "appid", reader)
                    appid = value
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nonceStr", "nonceStr", reader)
                    nonceStr = value
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packageVal", "packageVal", reader)
                    packageVal = value
                }
                3 -> {
                    val value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerId", "partnerId", reader)
                    partnerId = value
                }
                4 -> {
                    val value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prepayId", "prepayId", reader)
                    prepayId = value
                }
                5 -> {
                    val value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sign",
                            "sign", reader)
                    sign = value
                }
                6 -> {
                    val value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    timestamp = value
                }
            }
        }
        reader.endObject()
        // Fields missing from the JSON keep the bean's defaults.
        val result = WXPayRequestInfo()
        // Each ?: falls back to the value the no-arg constructor just set, so only keys read from
        // the JSON change the result.
        result.appid = appid ?: result.appid
        result.nonceStr = nonceStr ?: result.nonceStr
        result.packageVal = packageVal ?: result.packageVal
        result.partnerId = partnerId ?: result.partnerId
        result.prepayId = prepayId ?: result.prepayId
        result.sign = sign ?: result.sign
        result.timestamp = timestamp ?: result.timestamp
        return result
    }

    override fun toJson(writer: JsonWriter, value_: WXPayRequestInfo?) {
        if (value_ == null) {
            // This adapter never emits JSON null itself; a nullSafe() wrapper deals with null
            // beans before this check.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written on every call, whatever was present when the bean was read.
        writer.beginObject()
        writer.name("appid")
        stringAdapter.toJson(writer, value_.appid)
        writer.name("nonceStr")
        stringAdapter.toJson(writer, value_.nonceStr)
        writer.name("packageVal")
        stringAdapter.toJson(writer, value_.packageVal)
        writer.name("partnerId")
        stringAdapter.toJson(writer, value_.partnerId)
        writer.name("prepayId")
        stringAdapter.toJson(writer, value_.prepayId)
        writer.name("sign")
        stringAdapter.toJson(writer, value_.sign)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WXPayRequestInfo)"
    }
}
