/*
 * Reads and writes CompanyInfo, whose five fields all accept JSON null. For each key, fromJson
 * records both the value and a _set flag, and when it builds the bean it assigns only flagged
 * fields. An explicit null therefore overwrites a field, while an absent key leaves the default
 * from CompanyInfo() in place. toJson writes all five keys, emitting null for empty fields.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CompanyInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("company", "id", "idCard",
      "licenseUrl", "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "company")

  /**
   * Uses the boxed Int type so that a JSON null for id decodes to null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): CompanyInfo {
    var company: String? = null
    var id: Int? = null
    var idCard: String? = null
    var licenseUrl: String? = null
    var name: String? = null

    reader.beginObject()
    // The flags tell "key present with null" apart from "key missing", which the nullable locals
    // alone cannot show.
    var company_set = false
    var id_set = false
    var idCard_set = false
    var licenseUrl_set = false
    var name_set = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          company = nullableStringAdapter.fromJson(reader)
          company_set = true
        }
        1 -> {
          id = nullableIntAdapter.fromJson(reader)
          id_set = true
        }
        2 -> {
          idCard = nullableStringAdapter.fromJson(reader)
          idCard_set = true
        }
        3 -> {
          licenseUrl = nullableStringAdapter.fromJson(reader)
          licenseUrl_set = true
        }
        4 -> {
          name = nullableStringAdapter.fromJson(reader)
          name_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips both the unknown key and its value, nested content included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CompanyInfo().apply {
      // For example, {"company":null} sets company to null, while {} keeps whatever CompanyInfo()
      // assigned.
      if (company_set) {
        this.company = company
      }
      if (id_set) {
        this.id = id
      }
      if (idCard_set) {
        this.idCard = idCard
      }
      if (licenseUrl_set) {
        this.licenseUrl = licenseUrl
      }
      if (name_set) {
        this.name = name
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: CompanyInfo?) {
    // Null beans are refused; use nullSafe() to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company")
    nullableStringAdapter.toJson(writer, value_.company)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("idCard")
    nullableStringAdapter.toJson(writer, value_.idCard)
    writer.name("licenseUrl")
    nullableStringAdapter.toJson(writer, value_.licenseUrl)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CompanyInfo").append(')') }
}
