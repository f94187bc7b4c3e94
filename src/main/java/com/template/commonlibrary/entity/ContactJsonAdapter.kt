/*
 * Converts Contact to and from JSON with Moshi. fromJson matches each key against a fixed option
 * list by index, reads the value through a shared Boolean or String adapter and keeps it in a
 * nullable local. After the object closes, a fresh Contact takes each value that was seen and
 * keeps its own default for any absent key. toJson writes all four fields in a fixed order.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContactJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Contact>() {

    /**
     * The positions in this list set the branch numbers in fromJson, so reordering it would send
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "allowContactByMobile",
        "contactName",
        "email",
        "mobile"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "allowContactByMobile")

    /**
     * This one String adapter is shared by contactName, email and mobile.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "contactName")

    override fun fromJson(reader: JsonReader): Contact {
        reader.beginObject()
        var allowContactByMobile: Boolean? = null
        var contactName: String? = null
        var email: String? = null
        var mobile: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here, while a missing key silently keeps the
                    // default.
                    allowContactByMobile = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "allowContactByMobile", "allowContactByMobile", reader
                        )
                }

                1 -> {
                    contactName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contactName", "contactName", reader)
                }

                2 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "email", "email", reader
                    )

                }

                3 -> {
                    mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mobile", "mobile", reader
                    )
                }

                -1 -> {
                    // selectName returns -1 for an unknown key, so the name and its whole value
                    // are skipped and the loop goes on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Contact().apply {
            // For example, the input {"mobile":"123"} gives mobile 123, allowContactByMobile
            // false, and an empty contactName and email.
            this.allowContactByMobile = allowContactByMobile ?: this.allowContactByMobile
            this.contactName = contactName ?: this.contactName
            this.email = email ?: this.email
            this.mobile = mobile ?: this.mobile
        }
    }

    override fun toJson(writer: JsonWriter, value_: Contact?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allowContactByMobile")
        booleanAdapter.toJson(writer, value_.allowContactByMobile)
        writer.name("contactName")
        stringAdapter.toJson(writer, value_.contactName)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("mobile")
        stringAdapter.toJson(writer, value_.mobile)
        writer.endObject()
    }

    /**
     * The capacity of 29 equals the length of the built text, "GeneratedJsonAdapter(Contact)".
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Contact").append(')')
    }

}
