/*
 * Maps MyOrderItemBean to a JSON object with payAmount, payTime and productName, each a nullable
 * string. For every field, fromJson records the value and whether the name appeared, then applies
 * only the fields that appeared to a new bean. toJson writes all three. One String adapter
 * obtained from Moshi serves all three fields.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MyOrderItemBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MyOrderItemBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payAmount", "payTime",
            "productName")

    /**
     * The name passed here is payAmount, but the same adapter reads and writes all three strings;
     * JSON null is accepted and yields null.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "payAmount")

    override fun fromJson(reader: JsonReader): MyOrderItemBean {
        var payAmount: String? = null
        var payTime: String? = null
        var productName: String? = null
        // Set flags separate an absent name from an explicit null: {"payTime":null} sets payTime
        // to null, while {} leaves payTime as the bean was constructed.
        var payAmountSet = false
        var payTimeSet = false
        var productNameSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    payAmount = nullableStringAdapter.fromJson(reader)
                    payAmountSet = true
                }
                1 -> {
                    payTime = nullableStringAdapter.fromJson(reader)
                    payTimeSet = true
                }
                2 -> {
                    productName = nullableStringAdapter.fromJson(reader)
                    productNameSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MyOrderItemBean().apply {
            if (payAmountSet) {
                this.payAmount = payAmount
            }
            if (payTimeSet) {
                this.payTime = payTime
            }
            if (productNameSet) {
                this.productName = productName
            }
        }
    }

    override fun toJson(writer: JsonWriter, bean: MyOrderItemBean?) {
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payAmount")
        // Whether a null field's name appears in the output depends on the writer's serializeNulls
        // setting.
        nullableStringAdapter.toJson(writer, bean.payAmount)
        writer.name("payTime")
        nullableStringAdapter.toJson(writer, bean.payTime)
        writer.name("productName")
        nullableStringAdapter.toJson(writer, bean.productName)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MyOrderItemBean").append(')')
    }
}
