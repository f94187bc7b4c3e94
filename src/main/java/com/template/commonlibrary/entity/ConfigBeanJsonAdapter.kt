/*
 * Reads and writes ConfigBean's two nullable strings, mpOriginalId and status. fromJson tracks a
 * _set flag per key, so an explicit JSON null replaces the field's "" default while a missing key
 * keeps it. toJson always writes both keys.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConfigBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mpOriginalId", "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "mpOriginalId")

  override fun fromJson(reader: JsonReader): ConfigBean {
    reader.beginObject()
    var mpOriginalId: String? = null
    var status: String? = null
    // For example, {"status":null} leaves status null, so isEnable() returns false; {} keeps
    // status "" and also gives false.
    var mpOriginalId_set = false
    var status_set = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mpOriginalId = nullableStringAdapter.fromJson(reader)
          mpOriginalId_set = true
        }
        1 -> {
          status = nullableStringAdapter.fromJson(reader)
          status_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConfigBean().apply {
      if (mpOriginalId_set) {
        this.mpOriginalId = mpOriginalId
      }
      if (status_set) {
        this.status = status
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConfigBean?) {
    // Null beans are refused; wrap the adapter with nullSafe() to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mpOriginalId")
    nullableStringAdapter.toJson(writer, value_.mpOriginalId)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ConfigBean").append(')') }
}
