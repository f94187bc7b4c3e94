/*
 * Converts NotRealMsgBean to and from a JSON object of fifteen members: thirteen nullable strings
 * and two nullable integers, attr and scene. fromJson keeps a local value and a set flag per
 * member and fills them as names arrive, in any order. It skips unknown names together with their
 * values. After the closing brace it copies only the flagged members onto a new bean. toJson
 * writes every member in the fixed order of the options list, sending attr and scene through the
 * Int adapter and the rest through the String adapter, and throws on a null bean.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotRealMsgBeanJsonAdapter(moshi: Moshi) : JsonAdapter<NotRealMsgBean>() {
    /**
     * The index of each name here is its case number in fromJson, so inserting or reordering a
     * name shifts every later case; for example, salary is 10 and scene is 11.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apply", "attr", "company",
        "createTime", "firstTagName", "jobDesc", "jobFrom", "jobId", "msgImgUrl", "portrait",
        "salary", "scene", "secondTagName", "settleType", "title")

    /**
     * One shared adapter handles all thirteen string members; the apply name only labels it.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "apply")

    /**
     * javaObjectType requests the boxed Integer adapter, which decodes a JSON null to null instead
     * of failing as the primitive int adapter would.
     */
    private val nullableIntAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "attr")

    override fun fromJson(reader: JsonReader): NotRealMsgBean {
        var apply: String? = null
        var attr: Int? = null
        var company: String? = null
        var createTime: String? = null
        var firstTagName: String? = null
        var jobDesc: String? = null
        var jobFrom: String? = null
        var jobId: String? = null
        var msgImgUrl: String? = null
        var portrait: String? = null
        var salary: String? = null
        var scene: Int? = null
        var secondTagName: String? = null
        var settleType: String? = null
        var title: String? = null
        // Each flag records that its name appeared, even with a JSON null value, so absence and an
        // explicit null stay distinct.
        var applySet = false
        var attrSet = false
        var companySet = false
        var createTimeSet = false
        var firstTagNameSet = false
        var jobDescSet = false
        var jobFromSet = false
        var jobIdSet = false
        var msgImgUrlSet = false
        var portraitSet = false
        var salarySet = false
        var sceneSet = false
        var secondTagNameSet = false
        var settleTypeSet = false
        var titleSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    apply = nullableStringAdapter.fromJson(reader)
                    applySet = true
                }
                1 -> {
                    // attr must be a whole number or null; a fractional value such as 1.5 makes
                    // the Int adapter throw.
                    attr = nullableIntAdapter.fromJson(reader)
                    attrSet = true
                }
                2 -> {
                    company = nullableStringAdapter.fromJson(reader)
                    companySet = true
                }
                3 -> {
                    createTime = nullableStringAdapter.fromJson(reader)
                    createTimeSet = true
                }
                4 -> {
                    firstTagName = nullableStringAdapter.fromJson(reader)
                    firstTagNameSet = true
                }
                5 -> {
                    jobDesc = nullableStringAdapter.fromJson(reader)
                    jobDescSet = true
                }
                6 -> {
                    jobFrom = nullableStringAdapter.fromJson(reader)
                    jobFromSet = true
                }
                7 -> {
                    jobId = nullableStringAdapter.fromJson(reader)
                    jobIdSet = true
                }
                8 -> {
                    msgImgUrl = nullableStringAdapter.fromJson(reader)
                    msgImgUrlSet = true
                }
                9 -> {
                    portrait = nullableStringAdapter.fromJson(reader)
                    portraitSet = true
                }
                10 -> {
                    salary = nullableStringAdapter.fromJson(reader)
                    salarySet = true
                }
                11 -> {
                    scene = nullableIntAdapter.fromJson(reader)
                    sceneSet = true
                }
                12 -> {
                    secondTagName = nullableStringAdapter.fromJson(reader)
                    secondTagNameSet = true
                }
                13 -> {
                    settleType = nullableStringAdapter.fromJson(reader)
                    settleTypeSet = true
                }
                14 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    titleSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects and arrays included, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        // If a name appears twice, the later read overwrites the local value, so the last
        // occurrence wins.
        reader.endObject()
        // A fresh bean supplies defaults for every member the input omitted; for example,
        // {"title":"A","scene":null} sets only title and scene (the latter to null) and leaves the
        // other thirteen as constructed.
        return NotRealMsgBean().apply {
            if (applySet) {
                this.apply = apply
            }
            if (attrSet) {
                this.attr = attr
            }
            if (companySet) {
                this.company = company
            }
            if (createTimeSet) {
                this.createTime = createTime
            }
            if (firstTagNameSet) {
                this.firstTagName = firstTagName
            }
            if (jobDescSet) {
                this.jobDesc = jobDesc
            }
            if (jobFromSet) {
                this.jobFrom = jobFrom
            }
            if (jobIdSet) {
                this.jobId = jobId
            }
            if (msgImgUrlSet) {
                this.msgImgUrl = msgImgUrl
            }
            if (portraitSet) {
                this.portrait = portrait
            }
            if (salarySet) {
                this.salary = salary
            }
            if (sceneSet) {
                this.scene = scene
            }
            if (secondTagNameSet) {
                this.secondTagName = secondTagName
            }
            if (settleTypeSet) {
                this.settleType = settleType
            }
            if (titleSet) {
                this.title = title
            }
        }
    }

    override fun toJson(writer: JsonWriter, bean: NotRealMsgBean?) {
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Members are written in options order, whether or not they were present when read; nulls
        // follow the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("apply")
        nullableStringAdapter.toJson(writer, bean.apply)
        writer.name("attr")
        // attr, like scene below, is written as a JSON number, or as null when the bean holds
        // none.
        nullableIntAdapter.toJson(writer, bean.attr)
        writer.name("company")
        nullableStringAdapter.toJson(writer, bean.company)
        writer.name("createTime")
        nullableStringAdapter.toJson(writer, bean.createTime)
        writer.name("firstTagName")
        nullableStringAdapter.toJson(writer, bean.firstTagName)
        writer.name("jobDesc")
        nullableStringAdapter.toJson(writer, bean.jobDesc)
        writer.name("jobFrom")
        nullableStringAdapter.toJson(writer, bean.jobFrom)
        writer.name("jobId")
        nullableStringAdapter.toJson(writer, bean.jobId)
        writer.name("msgImgUrl")
        nullableStringAdapter.toJson(writer, bean.msgImgUrl)
        writer.name("portrait")
        nullableStringAdapter.toJson(writer, bean.portrait)
        writer.name("salary")
        nullableStringAdapter.toJson(writer, bean.salary)
        writer.name("scene")
        nullableIntAdapter.toJson(writer, bean.scene)
        writer.name("secondTagName")
        nullableStringAdapter.toJson(writer, bean.secondTagName)
        writer.name("settleType")
        nullableStringAdapter.toJson(writer, bean.settleType)
        writer.name("title")
        nullableStringAdapter.toJson(writer, bean.title)
        writer.endObject()
    }

    /**
     * The text only labels the adapter in debugging output; 36 is the builder's initial capacity,
     * not a limit.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("NotRealMsgBean").append(')')
    }
}
