/*
 * Converts RecruitmentTime to and from JSON objects with Moshi. fromJson collects each recognised
 * key into a nullable local and skips anything unrecognised. It then copies only the keys that
 * were present onto a new instance, so missing ones stay "". toJson always emits all three keys,
 * end first, through one shared String adapter.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RecruitmentTimeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecruitmentTime>() {
    /**
     * The names are listed in sorted order, so index 0 is recruitmentEnd, not recruitmentStart,
     * and the when branches below depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recruitmentEnd",
        "recruitmentStart", "workingTimeRange")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "recruitmentEnd")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RecruitmentTime").append(')') }

    override fun fromJson(reader: JsonReader): RecruitmentTime {
        var recruitmentEnd: String? = null
        var recruitmentStart: String? = null
        var workingTimeRange: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of the three keys raises an error instead of falling
                    // back to the empty default.
                    recruitmentEnd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recruitmentEnd", "recruitmentEnd", reader)
                }
                1 -> {
                    recruitmentStart = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recruitmentStart", "recruitmentStart", reader)
                }
                2 -> {
                    workingTimeRange = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workingTimeRange", "workingTimeRange", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped whole, name and value together, so extra server
                    // fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input {"recruitmentStart":"a"} gives recruitmentStart "a" while recruitmentEnd and
        // workingTimeRange remain "".
        val _result = RecruitmentTime().apply {
            this.recruitmentEnd = recruitmentEnd ?: this.recruitmentEnd
            this.recruitmentStart = recruitmentStart ?: this.recruitmentStart
            this.workingTimeRange = workingTimeRange ?: this.workingTimeRange
        }

        return _result
    }

    override fun toJson(writer: JsonWriter, value_: RecruitmentTime?) {
        // Writing a null value throws; nullable values need nullSafe() around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recruitmentEnd")
        stringAdapter.toJson(writer, value_.recruitmentEnd)
        writer.name("recruitmentStart")
        stringAdapter.toJson(writer, value_.recruitmentStart)
        writer.name("workingTimeRange")
        stringAdapter.toJson(writer, value_.workingTimeRange)
        writer.endObject()
    }
}
