/*
 * Converts ToBJobDetail to and from JSON objects with Moshi. fromJson matches each key against the
 * options table, keeps each value in a local variable, and only then copies the values onto a
 * freshly built ToBJobDetail, so keys missing from the JSON leave that object's own defaults in
 * place. A bitmask records which nullable keys were present, which lets an explicit JSON null be
 * told apart from a missing key. toJson writes all eighteen keys in a fixed order, whatever was
 * read.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ToBJobDetailJsonAdapter(moshi: Moshi) : JsonAdapter<ToBJobDetail>() {
    /**
     * The position of each name here is the number that selectName returns, and the when branches
     * in fromJson depend on it (for example "id" is 7 and "jobNumber" is 10). Reordering or
     * inserting a name means renumbering the branches and their mask bits to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address",
            "area", "checkTime", "city", "codeUrl", "company", "companyId", "id", "jobCategory",
            "jobDesc", "jobNumber", "payMethod", "phone", "salary", "salaryUnit", "secondTagId",
            "title", "userName")

    /**
     * A single adapter is shared by every nullable String property, not just address.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "address")

    /**
     * Used for id and jobNumber, which must not be null: a JSON null for either key makes fromJson
     * throw instead of storing it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * The boxed Integer type lets a JSON null come through as Kotlin null, for salary and
     * secondTagId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "salary")

    override fun fromJson(reader: JsonReader): ToBJobDetail {
        // Every local starts as null, so after the loop null on id or jobNumber means the key
        // never appeared.
        var id: Int? = null
        var jobNumber: Int? = null
        var address: String? = null
        var area: String? = null
        var checkTime: String? = null
        var city: String? = null
        var codeUrl: String? = null
        var company: String? = null
        var companyId: String? = null
        var jobCategory: String? = null
        var jobDesc: String? = null
        var payMethod: String? = null
        var phone: String? = null
        var salary: Int? = null
        var salaryUnit: String? = null
        var secondTagId: Int? = null
        var title: String? = null
        var userName: String? = null
        // Each bit is 1 shifted left by the key's index in options. Bits 128 (id) and 1024
        // (jobNumber) are never set, because those two rely on the null check instead. For
        // example, JSON holding only "area" and "salary" ends with mask0 = 2 or 8192 = 8194.
        var mask0 = 0 // One bit per nullable property present in the JSON.

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name it does not know.
            when(reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their whole value, however deeply it
                    // nests, so the loop stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or 1
                }

                1 -> {
                    area = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or 2
                }

                2 -> {
                    checkTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or 4
                }

                3 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or 8
                }

                4 -> {
                    codeUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or 16
                }

                5 -> {
                    company = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or 32
                }

                6 -> {
                    companyId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or 64
                }

                7 -> {
                    // A JSON null here throws a JsonDataException naming the property and the
                    // reader's path.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }

                8 -> {
                    jobCategory = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or 256
                }

                9 -> {
                    jobDesc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or 512
                }

                10 -> {
                    jobNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "jobNumber", "jobNumber", reader)
                }

                11 -> {
                    payMethod = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or 2048
                }

                12 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or 4096
                }

                13 -> {
                    salary = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 or 8192
                }

                14 -> {
                    salaryUnit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or 16384
                }

                15 -> {
                    secondTagId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 or 32768
                }

                16 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or 65536
                }

                17 -> {
                    userName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or 131072
                }
                else -> {  }
            }
        }
        reader.endObject()
        // Setting a property only when its bit is set keeps the object's default for a missing
        // key, while a key present with null still overwrites it with null.
        return ToBJobDetail().apply {
            if ((mask0 and 1) != 0) this.address = address
            if ((mask0 and 2) != 0) this.area = area
            if ((mask0 and 4) != 0) this.checkTime = checkTime
            if ((mask0 and 8) != 0) this.city = city
            if ((mask0 and 16) != 0) this.codeUrl = codeUrl
            if ((mask0 and 32) != 0) this.company = company
            if ((mask0 and 64) != 0) this.companyId = companyId
            // A missing "id" leaves whatever value ToBJobDetail was built with.
            this.id = id ?: this.id
            if ((mask0 and 256) != 0) this.jobCategory = jobCategory
            if ((mask0 and 512) != 0) this.jobDesc = jobDesc
            this.jobNumber = jobNumber ?: this.jobNumber
            if ((mask0 and 2048) != 0) this.payMethod = payMethod
            if ((mask0 and 4096) != 0) this.phone = phone
            if ((mask0 and 8192) != 0) this.salary = salary
            if ((mask0 and 16384) != 0) this.salaryUnit = salaryUnit
            if ((mask0 and 32768) != 0) this.secondTagId = secondTagId
            if ((mask0 and 65536) != 0) this.title = title
            if ((mask0 and 131072) != 0) this.userName = userName
        }
    }

    /**
     * A null argument is refused here; callers that need to write null must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ToBJobDetail?) {
        if(value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each property is written, including ones that were missing from the JSON that produced
        // the object.
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)

        writer.name("area")
        nullableStringAdapter.toJson(writer, value_.area)

        writer.name("checkTime")
        nullableStringAdapter.toJson(writer, value_.checkTime)

        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)

        writer.name("codeUrl")
        nullableStringAdapter.toJson(writer, value_.codeUrl)

        writer.name("company")
        nullableStringAdapter.toJson(writer, value_.company)

        writer.name("companyId")
        nullableStringAdapter.toJson(writer, value_.companyId)

        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("jobCategory")
        nullableStringAdapter.toJson(writer, value_.jobCategory)

        writer.name("jobDesc")
        nullableStringAdapter.toJson(writer, value_.jobDesc)

        writer.name("jobNumber")
        intAdapter.toJson(writer, value_.jobNumber)

        writer.name("payMethod")
        nullableStringAdapter.toJson(writer, value_.payMethod)

        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)

        writer.name("salary")
        nullableIntAdapter.toJson(writer, value_.salary)

        writer.name("salaryUnit")
        nullableStringAdapter.toJson(writer, value_.salaryUnit)

        writer.name("secondTagId")
        nullableIntAdapter.toJson(writer, value_.secondTagId)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("userName")
        nullableStringAdapter.toJson(writer, value_.userName)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 34 is the exact length of the result, 21 + 12 + 1 characters.
        return buildString(34) { append("GeneratedJsonAdapter(").append("ToBJobDetail").append(')') }
    }
}
