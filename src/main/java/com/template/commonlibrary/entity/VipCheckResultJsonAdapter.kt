/*
 * Converts VipCheckResult to and from JSON with Moshi, reading needPay as a nullable Boolean and
 * needPayReason as a nullable Int. fromJson collects values with Set flags and copies only keys
 * that appeared onto a default-constructed VipCheckResult; toJson always writes both names.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VipCheckResultJsonAdapter(moshi: Moshi) : JsonAdapter<VipCheckResult>() {
  /**
   * Index 0 selects needPay and index 1 needPayReason in the when inside fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("needPay", "needPayReason")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "needPay")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "needPayReason")

  /**
   * 36 is the output length: 21 prefix characters, 14 for the class name and one for the
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("VipCheckResult").append(')') }

  override fun fromJson(reader: JsonReader): VipCheckResult {
    reader.beginObject()
    var needPay: Boolean? = null
    var needPaySet: Boolean = false
    var needPayReason: Int? = null
    var needPayReasonSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          needPay = nullableBooleanAdapter.fromJson(reader)
          needPaySet = true
        }
        1 -> {
          needPayReason = nullableIntAdapter.fromJson(reader)
          needPayReasonSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Given {"needPay":true}, only needPay is assigned; needPayReason keeps the constructor
    // default because its flag stays false.
    val result = VipCheckResult()
    result.apply {
      if (needPaySet) {
        this.needPay = needPay
      }
      if (needPayReasonSet) {
        this.needPayReason = needPayReason
      }
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: VipCheckResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("needPay")
    nullableBooleanAdapter.toJson(writer, value_.needPay)
    writer.name("needPayReason")
    nullableIntAdapter.toJson(writer, value_.needPayReason)
    writer.endObject()
  }
}
