/*
 * Converts ApplyStatusPageBean to and from a JSON object with Moshi: a page of ApplyStatusItemBean
 * records plus six paging numbers. fromJson decodes each recognised key into a nullable local, and
 * only after endObject copies the found values onto a new bean. toJson writes all seven keys in a
 * fixed order, whatever order they were read in.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApplyStatusPageBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ApplyStatusPageBean>() {
  /**
   * Each name's position here is the index selectName returns, so the when branches in fromJson
   * must follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current", "currentSize",
      "hasNext", "pageSize", "records", "totalPageNum", "totalRecordNum")

  /**
   * One primitive int adapter serves all six numeric fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "current")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasNext")

  /**
   * Decodes records as MutableList<ApplyStatusItemBean>, so each element goes through Moshi's
   * adapter for ApplyStatusItemBean.
   */
  private val mutableListOfApplyStatusItemBeanAdapter:
      JsonAdapter<MutableList<ApplyStatusItemBean>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      ApplyStatusItemBean::class.java), emptySet(), "records")

  override fun fromJson(reader: JsonReader): ApplyStatusPageBean {
    reader.beginObject()
    var current: Int? = null
    var currentSize: Int? = null
    var hasNext: Boolean? = null
    var pageSize: Int? = null
    var records: MutableList<ApplyStatusItemBean>? = null
    var totalPageNum: Int? = null
    var totalRecordNum: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected via Util.unexpectedNull, whereas a missing key just
          // leaves the local null.
          current = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("current", "current",
              reader)
        }
        1 -> {
          currentSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentSize",
              "currentSize", reader)
        }
        2 -> {
          hasNext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNext",
              "hasNext", reader)
        }
        3 -> {
          pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
              "pageSize", reader)
        }
        4 -> {
          records = mutableListOfApplyStatusItemBeanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("records", "records", reader)
        }
        5 -> {
          totalPageNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPageNum",
              "totalPageNum", reader)
        }
        6 -> {
          totalRecordNum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("totalRecordNum", "totalRecordNum", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, nested objects included, so the loop resumes at the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys keep what ApplyStatusPageBean() sets; for example, {"current":2} yields current
    // 2 and the defaults everywhere else.
    return ApplyStatusPageBean().apply {
      this.current = current ?: this.current
      this.currentSize = currentSize ?: this.currentSize
      this.hasNext = hasNext ?: this.hasNext
      this.pageSize = pageSize ?: this.pageSize
      this.records = records ?: this.records
      this.totalPageNum = totalPageNum ?: this.totalPageNum
      this.totalRecordNum = totalRecordNum ?: this.totalRecordNum
    }
  }

  override fun toJson(writer: JsonWriter, value_: ApplyStatusPageBean?) {
    if (value_ == null) {
      // Null beans are refused; wrap the adapter with nullSafe() to write JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current")
    intAdapter.toJson(writer, value_.current)
    writer.name("currentSize")
    intAdapter.toJson(writer, value_.currentSize)
    writer.name("hasNext")
    booleanAdapter.toJson(writer, value_.hasNext)
    writer.name("pageSize")
    intAdapter.toJson(writer, value_.pageSize)
    writer.name("records")
    mutableListOfApplyStatusItemBeanAdapter.toJson(writer, value_.records)
    writer.name("totalPageNum")
    intAdapter.toJson(writer, value_.totalPageNum)
    writer.name("totalRecordNum")
    intAdapter.toJson(writer, value_.totalRecordNum)
    writer.endObject()
  }

  /**
   * The capacity 41 is the label length: 21 for the prefix, 19 for the bean name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ApplyStatusPageBean").append(')') }
}
