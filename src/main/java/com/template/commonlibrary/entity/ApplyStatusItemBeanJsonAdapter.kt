/*
 * Converts ApplyStatusItemBean to and from JSON with Moshi, matching property names through a
 * fixed option table and handing each value to a String, nullable String or Int adapter. fromJson
 * first collects values into locals, then builds a default bean and overwrites only the fields
 * that appeared in the input, so keys left out keep the class defaults. toJson writes the
 * properties in the same order as the option table, and only codeUrl and dataFrom may be null.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApplyStatusItemBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ApplyStatusItemBean>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must follow this order; for example, "codeUrl" is index 5. Adding or reordering a
   * name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appChannel", "applyId",
      "applyModel", "area", "city", "codeUrl", "company", "createTime", "creator", "dataFrom",
      "id", "isBusinessJob", "jobChannel", "jobId", "jobName", "scene", "slary", "startDate",
      "status", "storeChannel", "unit", "updateTime", "userId")

  /**
   * One adapter serves all 19 non-null String fields, not only appChannel.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appChannel")

  /**
   * Used only for codeUrl and dataFrom, the two fields that may hold JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "codeUrl")

  /**
   * Reads and writes the primitive Int for both isBusinessJob and status.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "isBusinessJob")

  override fun fromJson(reader: JsonReader): ApplyStatusItemBean {
    reader.beginObject()
    // For the nullable fields, a null local cannot signal a missing key, because a JSON null also
    // produces null; these flags record that the key was read.
    var codeUrlSet = false // track explicit null
    var dataFromSet = false // track explicit null

    // Each local stays null until its key is seen, which is how the copy step after the loop tells
    // a missing key from a present one.
    var appChannel: String? = null
    var applyId: String? = null
    var applyModel: String? = null
    var area: String? = null
    var city: String? = null
    var codeUrl: String? = null
    var company: String? = null
    var createTime: String? = null
    var creator: String? = null
    var dataFrom: String? = null
    var id: String? = null
    var isBusinessJob: Int? = null
    var jobChannel: String? = null
    var jobId: String? = null
    var jobName: String? = null
    var scene: String? = null
    var slary: String? = null
    var startDate: String? = null
    var status: Int? = null
    var storeChannel: String? = null
    var unit: String? = null
    var updateTime: String? = null
    var userId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a non-null field throws a JsonDataException naming the field and the
        // reader path, rather than storing null.
        0 -> appChannel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appChannel",
            "appChannel", reader)
        1 -> applyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applyId",
            "applyId", reader)
        2 -> applyModel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applyModel",
            "applyModel", reader)
        3 -> area = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("area", "area",
            reader)
        4 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        // Null is accepted here and the flag is set, so {"codeUrl": null} clears codeUrl, while a
        // missing key leaves it at its default.
        5 -> {
          codeUrl = nullableStringAdapter.fromJson(reader)
          codeUrlSet = true
        }
        6 -> company = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("company",
            "company", reader)
        7 -> createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
            "createTime", reader)
        8 -> creator = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creator",
            "creator", reader)
        9 -> {
          dataFrom = nullableStringAdapter.fromJson(reader)
          dataFromSet = true
        }
        10 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // Int fields also reject JSON null, even though the class default is -1.
        11 -> isBusinessJob =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBusinessJob",
                "isBusinessJob", reader)
        12 -> jobChannel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobChannel",
            "jobChannel", reader)
        13 -> jobId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobId", "jobId",
            reader)
        14 -> jobName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobName",
            "jobName", reader)
        15 -> scene = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scene", "scene",
            reader)
        16 -> slary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slary", "slary",
            reader)
        17 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
            "startDate", reader)
        18 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        19 -> storeChannel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "storeChannel", "storeChannel", reader)
        20 -> unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit",
            reader)
        21 -> updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
            "updateTime", reader)
        22 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "userId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the unmatched name and skipValue drops its whole
          // value, including nested objects or arrays, so the next loop pass starts at a name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader sits after this object for any enclosing parse.
    reader.endObject()
    // Each elvis keeps the default from a new bean when the key was missing; for example, the
    // input {"status":2} yields status 2, while isBusinessJob stays -1.
    return ApplyStatusItemBean().apply {
      this.appChannel = appChannel ?: this.appChannel
      this.applyId = applyId ?: this.applyId
      this.applyModel = applyModel ?: this.applyModel
      this.area = area ?: this.area
      this.city = city ?: this.city
      // The flag, not a null check, decides the copy, so an explicit JSON null reaches the bean
      // and overrides the default.
      if (codeUrlSet) {
        this.codeUrl = codeUrl
      }
      this.company = company ?: this.company
      this.createTime = createTime ?: this.createTime
      this.creator = creator ?: this.creator
      if (dataFromSet) {
        this.dataFrom = dataFrom
      }
      this.id = id ?: this.id
      this.isBusinessJob = isBusinessJob ?: this.isBusinessJob
      this.jobChannel = jobChannel ?: this.jobChannel
      this.jobId = jobId ?: this.jobId
      this.jobName = jobName ?: this.jobName
      this.scene = scene ?: this.scene
      this.slary = slary ?: this.slary
      this.startDate = startDate ?: this.startDate
      this.status = status ?: this.status
      this.storeChannel = storeChannel ?: this.storeChannel
      this.unit = unit ?: this.unit
      this.updateTime = updateTime ?: this.updateTime
      this.userId = userId ?: this.userId
    }
  }

  /**
   * Every property is written, including those still at their defaults; null codeUrl or dataFrom
   * pass through nullableStringAdapter, so whether their keys appear depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ApplyStatusItemBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appChannel")
    stringAdapter.toJson(writer, value_.appChannel)
    writer.name("applyId")
    stringAdapter.toJson(writer, value_.applyId)
    writer.name("applyModel")
    stringAdapter.toJson(writer, value_.applyModel)
    writer.name("area")
    stringAdapter.toJson(writer, value_.area)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("codeUrl")
    nullableStringAdapter.toJson(writer, value_.codeUrl)
    writer.name("company")
    stringAdapter.toJson(writer, value_.company)
    writer.name("createTime")
    stringAdapter.toJson(writer, value_.createTime)
    writer.name("creator")
    stringAdapter.toJson(writer, value_.creator)
    writer.name("dataFrom")
    nullableStringAdapter.toJson(writer, value_.dataFrom)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("isBusinessJob")
    intAdapter.toJson(writer, value_.isBusinessJob)
    writer.name("jobChannel")
    stringAdapter.toJson(writer, value_.jobChannel)
    writer.name("jobId")
    stringAdapter.toJson(writer, value_.jobId)
    writer.name("jobName")
    stringAdapter.toJson(writer, value_.jobName)
    writer.name("scene")
    stringAdapter.toJson(writer, value_.scene)
    writer.name("slary")
    stringAdapter.toJson(writer, value_.slary)
    writer.name("startDate")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("storeChannel")
    stringAdapter.toJson(writer, value_.storeChannel)
    writer.name("unit")
    stringAdapter.toJson(writer, value_.unit)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }

  /**
   * Produces "GeneratedJsonAdapter(ApplyStatusItemBean)", which is 21 + 19 + 1 = 41 characters,
   * the capacity given to buildString.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ApplyStatusItemBean").append(')')
    }
}
