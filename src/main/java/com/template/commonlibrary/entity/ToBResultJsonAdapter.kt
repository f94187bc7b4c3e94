/*
 * Converts ToBResult to and from JSON with Moshi. fromJson keeps values in local variables while
 * it reads and applies them to a new ToBResult afterwards. jobId must be a non-null int, and a
 * missing jobId keeps the default of -1. A bitmask lets an explicit null for success or
 * vipCheckResult replace the defaults.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ToBResultJsonAdapter(moshi: Moshi) : JsonAdapter<ToBResult>() {
    /**
     * The order of the names gives the indices 0 to 2 that the when branches in fromJson test.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jobId",
            "success", "vipCheckResult")

    /**
     * jobId is a non-null Int, so a JSON null for it throws in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "jobId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    private val nullableVipCheckResultAdapter: JsonAdapter<VipCheckResult?> =
            moshi.adapter(VipCheckResult::class.java, emptySet(), "vipCheckResult")

    override fun fromJson(reader: JsonReader): ToBResult {
        var jobId: Int? = null
        var success: Boolean? = null
        var vipCheckResult: VipCheckResult? = null
        // Bit 1 marks "success" and bit 2 marks "vipCheckResult". jobId needs no bit because it
        // cannot be null.
        var mask0 = 0 // One bit per nullable property present in the JSON.

        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    jobId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobId",
                        "jobId", reader)
                }

                1 -> {
                    success = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 or 1
                }
                2 -> {
                    vipCheckResult = nullableVipCheckResultAdapter.fromJson(reader)
                    mask0 = mask0 or 2
                }

                else -> {  }
            }
        }
        reader.endObject()

        return ToBResult().apply {
            // Without a "jobId" key the property stays -1.
            this.jobId = jobId ?: this.jobId
            // An explicit "success": null stores null, which replaces the default false. A missing
            // key keeps false.
            if ((mask0 and 1) != 0) this.success = success
            if ((mask0 and 2) != 0) this.vipCheckResult = vipCheckResult
        }
    }

    /**
     * A null argument throws. All three keys are always written.
     */
    override fun toJson(writer: JsonWriter, value_: ToBResult?) {
        if(value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("jobId")
        intAdapter.toJson(writer, value_.jobId)

        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)

        writer.name("vipCheckResult")
        nullableVipCheckResultAdapter.toJson(writer, value_.vipCheckResult)
        writer.endObject()
    }

    override fun toString(): String {
        // 31 is the exact length of the result, 21 + 9 + 1 characters.
        return buildString(31) { append("GeneratedJsonAdapter(").append("ToBResult").append(')') }
    }
}
