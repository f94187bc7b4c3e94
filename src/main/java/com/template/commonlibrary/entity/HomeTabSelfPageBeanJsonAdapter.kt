/*
 * Converts between JSON objects and HomeTabSelfPageBean, which holds paging counters and a hasNext
 * flag plus a list of HomeSelfTabPageItemBean records. fromJson collects each matched key into a
 * local and rejects explicit nulls for every field. It then copies only the keys that appeared
 * onto a newly constructed bean, so missing keys keep the constructor's defaults. Each record is
 * parsed by whatever adapter Moshi resolves for HomeSelfTabPageItemBean.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

public class HomeTabSelfPageBeanJsonAdapter(moshi: Moshi) : JsonAdapter<HomeTabSelfPageBean>() {
  /**
   * selectName returns positions in this list; for example, "records" is 4, which matches the
   * branch that reads the list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current",
      "currentSize", "hasNext", "pageSize", "records", "totalPageNum", "totalRecordNum")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "current")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "hasNext")

  /**
   * Types.newParameterizedType keeps the element type that a plain MutableList class token would
   * lose, so Moshi can supply a list adapter that parses every array element as
   * HomeSelfTabPageItemBean.
   */
  private val mutableListOfHomeSelfTabPageItemBeanAdapter:
      JsonAdapter<MutableList<HomeSelfTabPageItemBean>> =
      moshi.adapter<MutableList<HomeSelfTabPageItemBean>>(Types.newParameterizedType(MutableList::class.java, HomeSelfTabPageItemBean::class.java),
      emptySet(), "records")

  override fun fromJson(reader: JsonReader): HomeTabSelfPageBean {
    // Every field is non-nullable on read, so no seen-flags are needed: a null left after the loop
    // can only mean the key was absent.
    var current: Int? = null
    var currentSize: Int? = null
    var hasNext: Boolean? = null
    var pageSize: Int? = null
    var records: MutableList<HomeSelfTabPageItemBean>? = null
    var totalPageNum: Int? = null
    var totalRecordNum: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> current = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("current",
            "current", reader)
        1 -> currentSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentSize",
            "currentSize", reader)
        2 -> hasNext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNext",
            "hasNext", reader)
        3 -> pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
            "pageSize", reader)
        // {"records": null} throws, an empty array yields an empty list, and an absent key keeps
        // the constructor's list.
        4 -> records = mutableListOfHomeSelfTabPageItemBeanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("records", "records", reader)
        5 -> totalPageNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPageNum",
            "totalPageNum", reader)
        6 -> totalRecordNum = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalRecordNum", "totalRecordNum", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HomeTabSelfPageBean().apply {
      this.current = current ?: this.current
      this.currentSize = currentSize ?: this.currentSize
      this.hasNext = hasNext ?: this.hasNext
      this.pageSize = pageSize ?: this.pageSize
      this.records = records ?: this.records
      this.totalPageNum = totalPageNum ?: this.totalPageNum
      this.totalRecordNum = totalRecordNum ?: this.totalRecordNum
    }
  }

  /**
   * Writes all seven keys in options order, with records written as a JSON array through the list
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value_: HomeTabSelfPageBean?) {
    if (value_ == null) {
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
    mutableListOfHomeSelfTabPageItemBeanAdapter.toJson(writer, value_.records)
    writer.name("totalPageNum")
    intAdapter.toJson(writer, value_.totalPageNum)
    writer.name("totalRecordNum")
    intAdapter.toJson(writer, value_.totalRecordNum)
    writer.endObject()
  }

  /**
   * The capacity 41 equals the result's length: 21 + 19 + 1.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("HomeTabSelfPageBean").append(')')
  }
}
