/*
 * Converts between JSON objects and HomeSelfTabPageItemBean using three value adapters obtained
 * from the Moshi instance at construction. fromJson reads each key's value into a local variable.
 * Only after the object closes does it copy those values onto a freshly constructed bean, so any
 * key that never appears keeps the bean's constructor default. Most fields reject an explicit JSON
 * null, while appId, isBusinessJob, path and validLogin accept it and track separately whether
 * they were seen. toJson writes every field back in the same key order.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

public class HomeSelfTabPageItemBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<HomeSelfTabPageItemBean>() {
  /**
   * selectName returns a name's position in this list, and the when branches in fromJson are
   * numbered to match. Adding a key before "salary", for example, would move salary from 16 to 17
   * and require renumbering every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address",
      "appId", "area", "attr", "city", "codeUrl", "company", "createTime", "deepLink", "id",
      "isBusinessJob", "jobDesc", "jobLimit", "linkType", "path", "recommendType", "salary",
      "scene", "settleType", "status", "title", "validLogin")

  /**
   * Serves the fields that may not be null: a JSON null read through it makes fromJson throw via
   * Util.unexpectedNull, naming the field and the reader's path.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "address")

  /**
   * This is the same String lookup as stringAdapter; the difference lies only in its callers,
   * which store a JSON null instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "appId")

  /**
   * javaObjectType requests the boxed Integer type, so a JSON null reads as a Kotlin null instead
   * of failing as it would for a primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "isBusinessJob")

  override fun fromJson(reader: JsonReader): HomeSelfTabPageItemBean {
    var address: String? = null
    var appId: String? = null
    // These four flags exist because, for nullable fields, a null local alone cannot tell an
    // explicit JSON null from a missing key.
    var appIdSet: Boolean = false
    var area: String? = null
    var attr: String? = null
    var city: String? = null
    var codeUrl: String? = null
    var company: String? = null
    var createTime: String? = null
    var deepLink: String? = null
    var id: String? = null
    var isBusinessJob: Int? = null
    var isBusinessJobSet: Boolean = false
    var jobDesc: String? = null
    var jobLimit: String? = null
    var linkType: String? = null
    var path: String? = null
    var pathSet: Boolean = false
    var recommendType: String? = null
    var salary: String? = null
    var scene: String? = null
    var settleType: String? = null
    var status: String? = null
    var title: String? = null
    var validLogin: Int? = null
    var validLoginSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may come in any order; if a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // For example, {"address": null} throws here, whereas omitting "address" entirely is
        // accepted and keeps the default.
        0 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        1 -> {
          // The null is stored and the flag is set, so {"appId": null} later clears appId on the
          // bean.
          appId = nullableStringAdapter.fromJson(reader)
          appIdSet = true
        }
        2 -> area = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("area", "area",
            reader)
        3 -> attr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attr", "attr",
            reader)
        4 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        5 -> codeUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codeUrl",
            "codeUrl", reader)
        6 -> company = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("company",
            "company", reader)
        7 -> createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
            "createTime", reader)
        8 -> deepLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deepLink",
            "deepLink", reader)
        9 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        10 -> {
          isBusinessJob = nullableIntAdapter.fromJson(reader)
          isBusinessJobSet = true
        }
        11 -> jobDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobDesc",
            "jobDesc", reader)
        12 -> jobLimit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobLimit",
            "jobLimit", reader)
        13 -> linkType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkType",
            "linkType", reader)
        14 -> {
          path = nullableStringAdapter.fromJson(reader)
          pathSet = true
        }
        15 -> recommendType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("recommendType", "recommendType", reader)
        16 -> salary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salary",
            "salary", reader)
        17 -> scene = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scene", "scene",
            reader)
        18 -> settleType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settleType",
            "settleType", reader)
        19 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        20 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        21 -> {
          validLogin = nullableIntAdapter.fromJson(reader)
          validLoginSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On a miss, selectName consumes no name, so the name must be skipped before its value;
          // skipping both leaves the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HomeSelfTabPageItemBean().apply {
      // For non-null fields, a null local can only mean the key was absent, so the constructor's
      // value is kept; an empty object {} yields a bean equal to a freshly constructed one.
      this.address = address ?: this.address
      // Here the flag, not the value, decides: an explicit null is written through, while a
      // missing key keeps whatever the constructor assigned.
      this.appId = if (appIdSet) appId else this.appId
      this.area = area ?: this.area
      this.attr = attr ?: this.attr
      this.city = city ?: this.city
      this.codeUrl = codeUrl ?: this.codeUrl
      this.company = company ?: this.company
      this.createTime = createTime ?: this.createTime
      this.deepLink = deepLink ?: this.deepLink
      this.id = id ?: this.id
      this.isBusinessJob = if (isBusinessJobSet) isBusinessJob else this.isBusinessJob
      this.jobDesc = jobDesc ?: this.jobDesc
      this.jobLimit = jobLimit ?: this.jobLimit
      this.linkType = linkType ?: this.linkType
      this.path = if (pathSet) path else this.path
      this.recommendType = recommendType ?: this.recommendType
      this.salary = salary ?: this.salary
      this.scene = scene ?: this.scene
      this.settleType = settleType ?: this.settleType
      this.status = status ?: this.status
      this.title = title ?: this.title
      this.validLogin = if (validLoginSet) validLogin else this.validLogin
    }
  }

  /**
   * Writes all 22 keys in options order, including the four nullable ones; a null bean cannot be
   * passed to this adapter directly.
   */
  override fun toJson(writer: JsonWriter, value_: HomeSelfTabPageItemBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("appId")
    // A null appId is emitted as a JSON null, which the writer drops together with its name unless
    // serializeNulls is enabled.
    nullableStringAdapter.toJson(writer, value_.appId)
    writer.name("area")
    stringAdapter.toJson(writer, value_.area)
    writer.name("attr")
    stringAdapter.toJson(writer, value_.attr)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("codeUrl")
    stringAdapter.toJson(writer, value_.codeUrl)
    writer.name("company")
    stringAdapter.toJson(writer, value_.company)
    writer.name("createTime")
    stringAdapter.toJson(writer, value_.createTime)
    writer.name("deepLink")
    stringAdapter.toJson(writer, value_.deepLink)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("isBusinessJob")
    nullableIntAdapter.toJson(writer, value_.isBusinessJob)
    writer.name("jobDesc")
    stringAdapter.toJson(writer, value_.jobDesc)
    writer.name("jobLimit")
    stringAdapter.toJson(writer, value_.jobLimit)
    writer.name("linkType")
    stringAdapter.toJson(writer, value_.linkType)
    writer.name("path")
    nullableStringAdapter.toJson(writer, value_.path)
    writer.name("recommendType")
    stringAdapter.toJson(writer, value_.recommendType)
    writer.name("salary")
    stringAdapter.toJson(writer, value_.salary)
    writer.name("scene")
    stringAdapter.toJson(writer, value_.scene)
    writer.name("settleType")
    stringAdapter.toJson(writer, value_.settleType)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("validLogin")
    nullableIntAdapter.toJson(writer, value_.validLogin)
    writer.endObject()
  }

  /**
   * The capacity 45 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 23 for the bean name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("HomeSelfTabPageItemBean").append(')')
  }
}
