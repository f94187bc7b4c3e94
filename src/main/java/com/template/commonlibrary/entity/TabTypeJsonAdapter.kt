/*
 * Reads and writes TabType as a JSON object holding typeName, a string, and typeValues, a list of
 * strings. fromJson stores each known key in a local and afterwards copies the ones it found onto
 * a new TabType. Unknown keys are skipped, and toJson writes both keys in that order.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull

class TabTypeJsonAdapter(moshi: Moshi) :
    JsonAdapter<TabType>() {
    private val options: JsonReader.Options = JsonReader.Options.of("typeName", "typeValues")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "typeName")
    /**
     * Built for MutableList<String> through a parameterized type, so Moshi supplies a collection
     * adapter that passes each element to its String adapter.
     */
    private val mutableListOfStringAdapter: JsonAdapter<MutableList<String>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "typeValues")

    /**
     * 29 is 21 prefix characters plus 7 for TabType plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("TabType").append(')') }

    override fun fromJson(reader: JsonReader): TabType {
        var typeName: String? = null
        var typeValues: MutableList<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { typeName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("typeName", "typeName", reader) }
                // A null array throws, while a missing key keeps the list that TabType's
                // constructor set.
                1 -> { typeValues = mutableListOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("typeValues", "typeValues", reader) }
                -1 -> { reader.skipName()
                    reader.skipValue()                }
            }
        }
        reader.endObject()
        return TabType().also {
            it.typeName = typeName ?: it.typeName
            // A decoded list replaces the default list instead of being added to it.
            it.typeValues = typeValues ?: it.typeValues
        }
    }

    override fun toJson(writer: JsonWriter, value_: TabType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("typeName")
        stringAdapter.toJson(writer, value_.typeName)
        writer.name("typeValues")
        mutableListOfStringAdapter.toJson(writer, value_.typeValues)
        writer.endObject()
    }
}
