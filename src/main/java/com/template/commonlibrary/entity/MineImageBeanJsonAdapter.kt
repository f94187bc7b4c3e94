/*
 * Converts MineImageBean to and from a JSON object with a single imgUrl member, using Moshi's
 * streaming reader and writer. fromJson walks the object's names, reads imgUrl through a String
 * adapter obtained from the Moshi instance, skips any other name, then builds a fresh bean; toJson
 * writes the one field back. A JSON null for imgUrl, or a null bean passed to toJson, raises an
 * exception.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MineImageBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MineImageBean>() {
    /**
     * Pre-encoded name list: selectName returns 0 for imgUrl and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imgUrl")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "imgUrl")

    override fun fromJson(reader: JsonReader): MineImageBean {
        var imgUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> imgUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("imgUrl", "imgUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MineImageBean().apply {
            // When imgUrl never appeared, the bean keeps the value it was constructed with instead
            // of receiving null.
            this.imgUrl = imgUrl ?: this.imgUrl
        }
    }

    override fun toJson(writer: JsonWriter, bean: MineImageBean?) {
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imgUrl")
        stringAdapter.toJson(writer, bean.imgUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MineImageBean").append(')')
    }
}
