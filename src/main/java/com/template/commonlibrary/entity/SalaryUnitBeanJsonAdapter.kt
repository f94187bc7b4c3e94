/*
 * Reads and writes SalaryUnitBean as a JSON object with the keys salaryUnit and salaryUnitId, both
 * strings handled by one shared adapter. fromJson collects the two values and then copies them
 * onto a newly constructed bean. toJson writes both keys in the same order.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull

class SalaryUnitBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<SalaryUnitBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("salaryUnit", "salaryUnitId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "salaryUnit")

    /**
     * 36 is the length of the text: 21 characters for the prefix, 14 for SalaryUnitBean and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("SalaryUnitBean").append(')') }

    override fun fromJson(reader: JsonReader): SalaryUnitBean {
        var salaryUnit: String? = null
        var salaryUnitId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for either key throws. Only a missing key falls through with
                // the local still null.
                0 -> { salaryUnit = stringAdapter.fromJson(reader) ?: throw unexpectedNull("salaryUnit", "salaryUnit", reader) }
                1 -> { salaryUnitId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("salaryUnitId", "salaryUnitId", reader) }
                -1 -> { reader.skipName()
                    reader.skipValue()                }
            }
        }
        reader.endObject()
        return SalaryUnitBean().also {
            // For a missing key, the bean's constructor value is assigned back to itself, so
            // {"salaryUnitId":"2"} keeps the default salaryUnit.
            it.salaryUnit = salaryUnit ?: it.salaryUnit
            it.salaryUnitId = salaryUnitId ?: it.salaryUnitId
        }
    }

    override fun toJson(writer: JsonWriter, value_: SalaryUnitBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("salaryUnit")
        stringAdapter.toJson(writer, value_.salaryUnit)
        writer.name("salaryUnitId")
        stringAdapter.toJson(writer, value_.salaryUnitId)
        writer.endObject()
    }
}
