/*
 * Converts between JSON objects and JobCategory, reading "scene", "subType" and "type" in any
 * order and skipping unknown keys. An explicit null for any of the three keys is rejected. Keys
 * that are absent keep the empty-string defaults from JobCategory's constructor.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

public class JobCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<JobCategory>() {
  /**
   * The branch numbers in fromJson follow this order: "scene" is 0, "subType" is 1 and "type" is
   * 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("scene", "subType", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "scene")

  override fun fromJson(reader: JsonReader): JobCategory {
    var scene: String? = null
    var subType: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> scene = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scene", "scene",
            reader)
        1 -> subType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subType",
            "subType", reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"type":"a"} yields type "a", with scene and subType left as empty strings.
    return JobCategory().apply {
      this.scene = scene ?: this.scene
      this.subType = subType ?: this.subType
      this.type = type ?: this.type
    }
  }

  /**
   * Writes all three keys in options order on every call with a non-null value, including keys
   * whose value is an empty string.
   */
  override fun toJson(writer: JsonWriter, value_: JobCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scene")
    stringAdapter.toJson(writer, value_.scene)
    writer.name("subType")
    stringAdapter.toJson(writer, value_.subType)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * The capacity 33 is the result's exact length: 21 + 11 + 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("JobCategory").append(')')
  }
}
