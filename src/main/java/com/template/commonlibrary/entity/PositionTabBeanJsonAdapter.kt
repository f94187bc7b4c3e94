/*
 * Converts PositionTabBean to and from a JSON object holding a data array of
 * PositionTabListItemBean and an integer total. A present member must not be null: a JSON null for
 * either one throws. An absent member keeps the bean's constructed value. Element parsing is
 * delegated to the list adapter Moshi builds for PositionTabListItemBean, and toJson writes data
 * then total.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PositionTabBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PositionTabBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "total")

    private val mutableListOfPositionTabListItemBeanAdapter: JsonAdapter<List<PositionTabListItemBean>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                PositionTabListItemBean::class.java), emptySet(), "data")

    /**
     * Int::class.java resolves to the primitive int type, whose adapter reads only JSON numbers.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "total")

    override fun fromJson(reader: JsonReader): PositionTabBean {
        var `data`: List<PositionTabListItemBean>? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // In the error, the property is reported as data_ while the JSON name stays data.
                0 -> `data` = mutableListOfPositionTabListItemBeanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> total = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("total", "total", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PositionTabBean().apply {
            // For example, {"total":3} yields total 3, with data left at its constructed value.
            this.data = `data` ?: this.data
            this.total = total ?: this.total
        }
    }

    override fun toJson(writer: JsonWriter, bean: PositionTabBean?) {
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // The list adapter writes each element through the PositionTabListItemBean adapter, in
        // list order.
        mutableListOfPositionTabListItemBeanAdapter.toJson(writer, bean.data)
        writer.name("total")
        intAdapter.toJson(writer, bean.total)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PositionTabBean").append(')')
    }
}
