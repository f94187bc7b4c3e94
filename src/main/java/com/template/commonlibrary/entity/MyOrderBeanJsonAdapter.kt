/*
 * Reads and writes MyOrderBean as a JSON object with one records array. The constructor asks Moshi
 * for an adapter of List<MyOrderItemBean>, so each element goes through whatever adapter Moshi has
 * for MyOrderItemBean. fromJson fills a local, skips unknown names, and copies the list into a new
 * bean only if it was present; toJson always writes records.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MyOrderBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MyOrderBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("records")

    /**
     * The parameterized type is needed because List::class.java alone carries no element type.
     */
    private val mutableListOfMyOrderItemBeanAdapter: JsonAdapter<List<MyOrderItemBean>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MyOrderItemBean::class.java),
                emptySet(), "records")

    override fun fromJson(reader: JsonReader): MyOrderBean {
        var records: List<MyOrderItemBean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here is rejected rather than stored, since records is non-nullable.
                0 -> records = mutableListOfMyOrderItemBeanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("records", "records", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MyOrderBean().apply {
            // A missing records member leaves the empty default list; for example, {} yields a
            // bean with zero items.
            this.records = records ?: this.records
        }
    }

    override fun toJson(writer: JsonWriter, bean: MyOrderBean?) {
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("records")
        mutableListOfMyOrderItemBeanAdapter.toJson(writer, bean.records)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("MyOrderBean").append(')')
    }
}
