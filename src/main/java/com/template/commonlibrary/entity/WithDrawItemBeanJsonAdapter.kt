/*
 * Converts WithDrawItemBean to and from JSON with the keys id, isSelected, money and usable. id,
 * money and usable are nullable strings, so fromJson records with a flag whether each key appeared
 * and assigns it only in that case, a null included. isSelected is a non-null boolean and keeps
 * the bean's default when absent. toJson writes all four keys in a fixed order.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WithDrawItemBeanJsonAdapter(moshi: Moshi) : JsonAdapter<WithDrawItemBean>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "isSelected", "money", "usable")

    /**
     * Shared by id, money and usable; it yields null for a JSON null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isSelected")

    override fun fromJson(reader: JsonReader): WithDrawItemBean {
        var id: String? = null
        // The flags separate "key absent" from "key present with null", which a null local alone
        // cannot do.
        var idSet = false
        var isSelected: Boolean? = null
        var money: String? = null
        var moneySet = false
        var usable: String? = null
        var usableSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    idSet = true
                }
                1 -> {
                    // Unlike the three string keys, a JSON null for isSelected throws.
                    val value = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    isSelected = value
                }
                2 -> {
                    money = nullableStringAdapter.fromJson(reader)
                    moneySet = true
                }
                3 -> {
                    usable = nullableStringAdapter.fromJson(reader)
                    usableSet = true
                }
            }
        }
        reader.endObject()
        // Nullable fields are only assigned when present in the JSON, even if null.
        val result = WithDrawItemBean()
        // Example: {"money":null} sets money to null while idSet stays false, so id keeps the
        // value WithDrawItemBean() gave it.
        if (idSet) {
            result.id = id
        }
        result.isSelected = isSelected ?: result.isSelected
        if (moneySet) {
            result.money = money
        }
        if (usableSet) {
            result.usable = usable
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: WithDrawItemBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // The nullable adapter accepts a null property, so id, money and usable need no check
        // before writing.
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("money")
        nullableStringAdapter.toJson(writer, value_.money)
        writer.name("usable")
        nullableStringAdapter.toJson(writer, value_.usable)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WithDrawItemBean)"
    }
}
