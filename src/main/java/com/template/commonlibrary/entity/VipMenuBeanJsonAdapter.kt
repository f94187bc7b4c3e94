/*
 * Converts VipMenuBean to and from a seven-key JSON object using Moshi. The constructor looks up
 * one Moshi adapter per value type, and both directions reuse those adapters. fromJson matches
 * each key against a fixed name table and holds the value in a local. It then copies the values it
 * found onto a freshly built bean. toJson writes every key in a fixed order. A key that is absent
 * leaves the bean's constructor default, but a key present with a JSON null is rejected.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VipMenuBeanJsonAdapter(moshi: Moshi) : JsonAdapter<VipMenuBean>() {
    /**
     * The order here defines the case numbers in fromJson: selectName returns 0 for "buyCount"
     * through 6 for "productName", or -1 for any other key, so inserting or reordering a name
     * shifts every branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("buyCount", "isSelected", "jobNumber", "linePrice", "payPrice",
            "productId", "productName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "buyCount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isSelected")

    /**
     * One String adapter serves jobNumber, linePrice, productId and productName; the "jobNumber"
     * label does not tie it to that field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "jobNumber")

    /**
     * payPrice goes through this float adapter while linePrice uses the String adapter, so the two
     * prices have different JSON types.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "payPrice")

    /**
     * Nullable locals mark keys not yet seen; if a key repeats, the later value overwrites the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader): VipMenuBean {
        var buyCount: Int? = null
        var isSelected: Boolean? = null
        var jobNumber: String? = null
        var linePrice: String? = null
        var payPrice: Float? = null
        var productId: String? = null
        var productName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value must both be consumed, or the next selectName would
                    // land on the unread value.
                    reader.skipValue()
                }
                0 -> {
                    // A null result means the JSON held null for a non-null property, so this
                    // throws an exception naming the property and reader path; every branch below
                    // follows the same rule.
                    val value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buyCount"
                            , "buyCount", reader)
                    buyCount = value
                }
                1 -> {
                    val value = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    isSelected = value
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("jobNumber", "jobNumber", reader)
                    jobNumber = value
                }
                3 -> {
                    val value = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("linePrice", "linePrice", reader)
                    linePrice = value
                }
                4 -> {
                    val value = floatAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("payPrice", "payPrice", reader)
                    payPrice = value
                }
                5 -> {
                    val value = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("productId", "productId", reader)
                    productId = value
                }
                6 -> {
                    val value = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("productName", "productName", reader)
                    productName = value
                }
            }
        }
        reader.endObject()
        // Fields missing from the JSON keep the bean's defaults.
        val result = VipMenuBean()
        // Example: {"buyCount":3,"extra":1} sets buyCount to 3, skips extra, and every other
        // property keeps what VipMenuBean() set.
        result.buyCount = buyCount ?: result.buyCount
        result.isSelected = isSelected ?: result.isSelected
        result.jobNumber = jobNumber ?: result.jobNumber
        result.linePrice = linePrice ?: result.linePrice
        result.payPrice = payPrice ?: result.payPrice
        result.productId = productId ?: result.productId
        result.productName = productName ?: result.productName
        return result
    }

    override fun toJson(writer: JsonWriter, value_: VipMenuBean?) {
        if (value_ == null) {
            // Callers that need JSON null must wrap this adapter with nullSafe(), which handles
            // null before it reaches here.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is written on each call, so a round trip turns keys that were absent into
        // explicit default values.
        writer.name("buyCount")
        intAdapter.toJson(writer, value_.buyCount)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("jobNumber")
        stringAdapter.toJson(writer, value_.jobNumber)
        writer.name("linePrice")
        stringAdapter.toJson(writer, value_.linePrice)
        writer.name("payPrice")
        floatAdapter.toJson(writer, value_.payPrice)
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("productName")
        stringAdapter.toJson(writer, value_.productName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VipMenuBean)"
    }
}
