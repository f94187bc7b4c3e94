/*
 * Converts Location to and from JSON objects with Moshi. fromJson reads each known key into a
 * local nullable, skips unknown keys, then builds a fresh Location and overwrites only the fields
 * whose keys appeared. Absent keys therefore keep the empty-string default. toJson writes all four
 * keys in a fixed order. Both directions go through the one shared String adapter.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Location>() {
    /**
     * selectName returns the position of a name in this list, 0 for address to 3 for province, so
     * the when branches below must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "area", "city",
        "province")

    /**
     * All four fields are plain strings, so this single adapter serves every one of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "address")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Location").append(')') }

    override fun fromJson(reader: JsonReader): Location {
        var address: String? = null
        var area: String? = null
        var city: String? = null
        var province: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here, while a missing key quietly leaves the
                    // default. If a key is repeated, the last value wins.
                    address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                        "address", reader)
                }
                1 -> {
                    area = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("area",
                        "area", reader)
                }
                2 -> {
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
                        "city", reader)
                }
                3 -> {
                    province = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("province", "province", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its value must be consumed, otherwise the next
                    // hasNext would land on the leftover value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"city":"X"} yields city "X" with address, area and province left as "".
        val _result = Location().apply {
            this.address = address ?: this.address
            this.area = area ?: this.area
            this.city = city ?: this.city
            this.province = province ?: this.province
        }

        return _result
    }

    override fun toJson(writer: JsonWriter, value_: Location?) {
        // A null Location cannot be written directly; the caller must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("area")
        stringAdapter.toJson(writer, value_.area)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("province")
        stringAdapter.toJson(writer, value_.province)
        writer.endObject()
    }
}
