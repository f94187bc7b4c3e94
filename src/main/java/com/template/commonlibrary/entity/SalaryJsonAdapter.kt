/*
 * Converts Salary to and from JSON objects with Moshi. Three string keys share one String adapter,
 * and welfare uses a list adapter built from the parameterised MutableList<String> type. fromJson
 * stores each recognised key in a nullable local and skips unknown keys. It then builds a new
 * Salary, keeping defaults for absent keys. toJson writes every field in the same sorted key
 * order.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SalaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Salary>() {
    /**
     * The sorted order puts settleType at index 1 and unit at index 2; the when branches must
     * match these indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("salary", "settleType", "unit",
        "welfare")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "salary")

    /**
     * Moshi needs the full generic type to parse welfare as a JSON array of strings, not as an
     * untyped list.
     */
    private val mutableListOfStringAdapter: JsonAdapter<MutableList<String>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
        emptySet(), "welfare")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Salary").append(')') }

    override fun fromJson(reader: JsonReader): Salary {
        var salary: String? = null
        var settleType: String? = null
        var unit: String? = null
        var welfare: MutableList<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> salary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salary",
                    "salary", reader)
                1 -> settleType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "settleType", "settleType", reader)
                2 -> unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit",
                    "unit", reader)
                // A present but null welfare array throws, whereas a missing welfare key keeps the
                // default list.
                3 -> welfare = mutableListOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("welfare", "welfare", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val _result = Salary().apply {
            this.salary = salary ?: this.salary
            this.settleType = settleType ?: this.settleType
            this.unit = unit ?: this.unit
            // Without a welfare key, each Salary keeps the fresh empty list created by its own
            // initializer, so instances never share one list.
            this.welfare = welfare ?: this.welfare
        }

        return _result
    }

    override fun toJson(writer: JsonWriter, value_: Salary?) {
        // Null Salary values are rejected; wrap this adapter with nullSafe() to allow them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("salary")
        stringAdapter.toJson(writer, value_.salary)
        writer.name("settleType")
        stringAdapter.toJson(writer, value_.settleType)
        writer.name("unit")
        stringAdapter.toJson(writer, value_.unit)
        writer.name("welfare")
        mutableListOfStringAdapter.toJson(writer, value_.welfare)
        writer.endObject()
    }
}
