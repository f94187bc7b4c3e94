/*
 * Converts VipInfo to and from JSON with Moshi, using separate shared adapters for its String,
 * Boolean and Int properties. fromJson records each recognized key's value with a Set flag, skips
 * unknown keys, then copies only the recorded values onto a default VipInfo. toJson writes all
 * five names in the options order.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VipInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VipInfo>() {
  /**
   * Positions 0 to 4 here must match the when branches. "isEffective" at 1 goes to the Boolean
   * adapter, and "leavePublishJobNumber" and "onlineJobNumber" at 2 and 3 go to the Int adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("endTime", "isEffective",
      "leavePublishJobNumber", "onlineJobNumber", "productName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "endTime")

  /**
   * A JSON value other than true, false or null under isEffective makes reading fail.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isEffective")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "leavePublishJobNumber")

  /**
   * 29 is the length of the result: 21 prefix characters, 7 for VipInfo and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("VipInfo").append(')') }

  /**
   * An explicit null, as in {"endTime":null}, still sets endTimeSet and so replaces the default
   * with null, whereas an absent key leaves the default in place.
   */
  override fun fromJson(reader: JsonReader): VipInfo {
    reader.beginObject()
    var endTime: String? = null
    var endTimeSet: Boolean = false
    var isEffective: Boolean? = null
    var isEffectiveSet: Boolean = false
    var leavePublishJobNumber: Int? = null
    var leavePublishJobNumberSet: Boolean = false
    var onlineJobNumber: Int? = null
    var onlineJobNumberSet: Boolean = false
    var productName: String? = null
    var productNameSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          endTime = nullableStringAdapter.fromJson(reader)
          endTimeSet = true
        }
        1 -> {
          isEffective = nullableBooleanAdapter.fromJson(reader)
          isEffectiveSet = true
        }
        2 -> {
          leavePublishJobNumber = nullableIntAdapter.fromJson(reader)
          leavePublishJobNumberSet = true
        }
        3 -> {
          onlineJobNumber = nullableIntAdapter.fromJson(reader)
          onlineJobNumberSet = true
        }
        4 -> {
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
    val result = VipInfo()
    result.apply {
      if (endTimeSet) {
        this.endTime = endTime
      }
      if (isEffectiveSet) {
        this.isEffective = isEffective
      }
      if (leavePublishJobNumberSet) {
        this.leavePublishJobNumber = leavePublishJobNumber
      }
      if (onlineJobNumberSet) {
        this.onlineJobNumber = onlineJobNumber
      }
      if (productNameSet) {
        this.productName = productName
      }
    }
    return result
  }

  /**
   * Rejects null instead of writing it; wrap this adapter with nullSafe() where a VipInfo may be
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: VipInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("endTime")
    nullableStringAdapter.toJson(writer, value_.endTime)
    writer.name("isEffective")
    nullableBooleanAdapter.toJson(writer, value_.isEffective)
    writer.name("leavePublishJobNumber")
    nullableIntAdapter.toJson(writer, value_.leavePublishJobNumber)
    writer.name("onlineJobNumber")
    nullableIntAdapter.toJson(writer, value_.onlineJobNumber)
    writer.name("productName")
    nullableStringAdapter.toJson(writer, value_.productName)
    writer.endObject()
  }
}
