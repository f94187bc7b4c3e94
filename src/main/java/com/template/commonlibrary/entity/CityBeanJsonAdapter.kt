/*
 * Reads and writes CityBean as a JSON object with the keys firstLetter, name and pinyin, all
 * handled by one shared String adapter. fromJson collects values into locals and applies them to a
 * new CityBean after endObject, so a key left out keeps the bean's default. toJson always writes
 * all three keys.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CityBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CityBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("firstLetter", "name", "pinyin")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstLetter")

  override fun fromJson(reader: JsonReader): CityBean {
    reader.beginObject()
    var firstLetter: String? = null
    var name: String? = null
    var pinyin: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any of the three keys fails with Util.unexpectedNull instead of being
          // stored.
          firstLetter = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstLetter",
              "firstLetter", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        2 -> {
          pinyin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinyin", "pinyin",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key and its value are both skipped, so extra fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CityBean().apply {
      this.firstLetter = firstLetter ?: this.firstLetter
      this.name = name ?: this.name
      this.pinyin = pinyin ?: this.pinyin
    }
  }

  override fun toJson(writer: JsonWriter, value_: CityBean?) {
    // Null beans are refused; wrap the adapter with nullSafe() to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstLetter")
    stringAdapter.toJson(writer, value_.firstLetter)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("pinyin")
    stringAdapter.toJson(writer, value_.pinyin)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("CityBean").append(')') }
}
