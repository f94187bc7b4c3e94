/*
 * Converts UpdateBean to and from JSON with Moshi. Every property is treated as non-null: a JSON
 * null for any known key throws a JsonDataException, while a missing key falls back to the default
 * that UpdateBean was built with. Unknown keys are skipped. Values are gathered into local
 * variables first and then applied to a new instance, so no bitmask is needed.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateBeanJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateBean>() {
    /**
     * The position of each name is the index that selectName returns and that the when branches
     * below test.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checkState", "content", "name",
            "url", "version")

    /**
     * One non-null Int adapter serves both checkState and version.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "checkState")

    /**
     * One non-null String adapter serves content, name and url, so null is rejected for all three.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "content")

    override fun fromJson(reader: JsonReader): UpdateBean {
        var checkState: Int? = null
        var content: String? = null
        var name: String? = null
        var url: String? = null
        var version: Int? = null

        // A key that appears twice keeps its last value, because each branch simply reassigns the
        // local.
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // The failure names both the property and the JSON key, here the same string,
                    // along with the reader's path.
                    checkState = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "checkState", "checkState", reader)
                }

                1 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "content", "content", reader)
                }

                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }

                3 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                        "url", reader)
                }

                4 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                    "version", reader)
                else -> {  }
            }
        }
        reader.endObject()
        // A local that is still null means the key was missing, since a present null would already
        // have thrown, and in that case the existing default stays.
        return UpdateBean().apply {
            this.checkState = checkState ?: this.checkState
            this.content = content ?: this.content
            this.name = name ?: this.name
            this.url = url ?: this.url
            this.version = version ?: this.version
        }
    }

    /**
     * A null argument throws unless the adapter is wrapped with nullSafe(). Every property is
     * written, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateBean?) {
        if(value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("checkState")
        intAdapter.toJson(writer, value_.checkState)

        writer.name("content")
        stringAdapter.toJson(writer, value_.content)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("url")
        stringAdapter.toJson(writer, value_.url)

        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.endObject()
    }

    override fun toString(): String {
        // 32 is the exact length of the result, 21 + 10 + 1 characters.
        return buildString(32) { append("GeneratedJsonAdapter(").append("UpdateBean").append(')') }
    }
}
