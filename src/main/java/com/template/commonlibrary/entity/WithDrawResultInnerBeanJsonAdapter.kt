/*
 * Converts WithDrawResultInnerBean to and from a JSON object whose snake_case keys, package_info
 * and pay_status, match the property names exactly. Both properties are nullable, so fromJson
 * tracks whether each key appeared and assigns only those, an explicit null included. toJson
 * writes both keys in that order.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WithDrawResultInnerBeanJsonAdapter(moshi: Moshi) :
        JsonAdapter<WithDrawResultInnerBean>() {
    /**
     * selectName returns 0 for package_info, 1 for pay_status and -1 otherwise, matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("package_info", "pay_status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "package_info")

    /**
     * This is the boxed Integer adapter, so a JSON null for pay_status becomes null rather than an
     * error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "pay_status")

    override fun fromJson(reader: JsonReader): WithDrawResultInnerBean {
        var package_info: String? = null
        var packageInfoSet = false
        var pay_status: Int? = null
        var payStatusSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    package_info = nullableStringAdapter.fromJson(reader)
                    packageInfoSet = true
                }
                1 -> {
                    pay_status = nullableIntAdapter.fromJson(reader)
                    payStatusSet = true
                }
            }
        }
        reader.endObject()
        // Nullable fields are only assigned when present in the JSON, even if null.
        val result = WithDrawResultInnerBean()
        // Example: {"pay_status":2} assigns pay_status 2 while packageInfoSet stays false, leaving
        // package_info at the constructor default.
        if (packageInfoSet) {
            result.package_info = package_info
        }
        if (payStatusSet) {
            result.pay_status = pay_status
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: WithDrawResultInnerBean?) {
        // Only the bean itself must be non-null; its null properties pass straight to the nullable
        // adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("package_info")
        nullableStringAdapter.toJson(writer, value_.package_info)
        writer.name("pay_status")
        nullableIntAdapter.toJson(writer, value_.pay_status)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WithDrawResultInnerBean)"
    }
}
