/*
 * Converts PositionTabListItemBean objects to and from JSON objects through Moshi. fromJson reads
 * each key into a local variable, matched by its position in options, then builds a fresh bean and
 * copies in only what the input supplied. toJson writes all twelve keys in a fixed order. Three
 * delegate adapters, one per kind of value, are each shared by every field of that kind. Nullable
 * fields and the three required ints treat JSON null differently, as described below.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull

class PositionTabListItemBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<PositionTabListItemBean>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the when
     * branches in fromJson: address is 0 and useApplyNum is 11.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "checkStatus", "city", "id", "offlineReason", "payMethod", "salary", "salaryUnit", "secondTagId", "title", "totalApplyNum", "useApplyNum")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "address")
    /**
     * This adapter is looked up by the boxed Integer type, so it accepts and returns null. It
     * serves checkStatus, offlineReason and salary.
     */
    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "checkStatus")
    /**
     * This adapter is looked up by the primitive int type. fromJson treats a null from it as an
     * error for id, totalApplyNum and useApplyNum.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * A capacity of 45 is the exact length of the text: 21 for the prefix, 23 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("PositionTabListItemBean").append(')') }

    override fun fromJson(reader: JsonReader): PositionTabListItemBean {
        var address: String? = null
        var checkStatus: Int? = null
        var city: String? = null
        var id: Int? = null
        var offlineReason: Int? = null
        var payMethod: String? = null
        var salary: Int? = null
        var salaryUnit: String? = null
        var secondTagId: String? = null
        var title: String? = null
        var totalApplyNum: Int? = null
        var useApplyNum: Int? = null

        // These flags tell an explicit JSON null apart from a missing key, because both leave the
        // local at null. Without them, a null present in the input could not clear a value that
        // the bean's constructor set.
        var address_set = false
        var checkStatus_set = false
        var city_set = false
        var offlineReason_set = false
        var payMethod_set = false
        var salary_set = false
        var salaryUnit_set = false
        var secondTagId_set = false
        var title_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { address = nullableStringAdapter.fromJson(reader)
                    address_set = true
                }
                1 -> { checkStatus = nullableIntAdapter.fromJson(reader)
                    checkStatus_set = true
                }
                2 -> { city = nullableStringAdapter.fromJson(reader)
                    city_set = true
                }
                // A JSON null here throws from unexpectedNull instead of being stored, so id can
                // only end up as a number or unchanged.
                3 -> { id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader) }
                4 -> { offlineReason = nullableIntAdapter.fromJson(reader)
                    offlineReason_set = true
                }
                5 -> { payMethod = nullableStringAdapter.fromJson(reader)
                    payMethod_set = true
                }
                6 -> { salary = nullableIntAdapter.fromJson(reader)
                    salary_set = true
                }
                7 -> { salaryUnit = nullableStringAdapter.fromJson(reader)
                    salaryUnit_set = true
                }
                8 -> { secondTagId = nullableStringAdapter.fromJson(reader)
                    secondTagId_set = true
                }
                9 -> { title = nullableStringAdapter.fromJson(reader)
                    title_set = true
                }
                10 -> { totalApplyNum = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalApplyNum", "totalApplyNum", reader) }
                11 -> { useApplyNum = intAdapter.fromJson(reader) ?: throw unexpectedNull("useApplyNum", "useApplyNum", reader) }
                -1 -> { reader.skipName()
                    reader.skipValue()                }
            }
        }
        reader.endObject()
        // The bean starts with its own defaults. If a key is repeated in the input, its local has
        // already been overwritten, so the last occurrence wins.
        return PositionTabListItemBean().also {
            // A true flag means the key appeared. For example, {"city":null} stores null into
            // city, while leaving city out keeps whatever the constructor assigned.
            if (address_set) { it.address = address }
            if (checkStatus_set) { it.checkStatus = checkStatus }
            if (city_set) { it.city = city }
            // The required ints use elvis instead of flags. A missing key leaves the local null,
            // so the current property value is assigned back to itself.
            it.id = id ?: it.id
            if (offlineReason_set) { it.offlineReason = offlineReason }
            if (payMethod_set) { it.payMethod = payMethod }
            if (salary_set) { it.salary = salary }
            if (salaryUnit_set) { it.salaryUnit = salaryUnit }
            if (secondTagId_set) { it.secondTagId = secondTagId }
            if (title_set) { it.title = title }
            it.totalApplyNum = totalApplyNum ?: it.totalApplyNum
            it.useApplyNum = useApplyNum ?: it.useApplyNum
        }
    }

    override fun toJson(writer: JsonWriter, value_: PositionTabListItemBean?) {
        // This adapter rejects a null bean. The message points to nullSafe() as the wrapper that
        // handles null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("checkStatus")
        nullableIntAdapter.toJson(writer, value_.checkStatus)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("id")
        // id, totalApplyNum and useApplyNum go through the primitive adapter, while the nullable
        // properties go to the nullable adapters, which accept null values.
        intAdapter.toJson(writer, value_.id)
        writer.name("offlineReason")
        nullableIntAdapter.toJson(writer, value_.offlineReason)
        writer.name("payMethod")
        nullableStringAdapter.toJson(writer, value_.payMethod)
        writer.name("salary")
        nullableIntAdapter.toJson(writer, value_.salary)
        writer.name("salaryUnit")
        nullableStringAdapter.toJson(writer, value_.salaryUnit)
        writer.name("secondTagId")
        nullableStringAdapter.toJson(writer, value_.secondTagId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("totalApplyNum")
        intAdapter.toJson(writer, value_.totalApplyNum)
        writer.name("useApplyNum")
        intAdapter.toJson(writer, value_.useApplyNum)
        writer.endObject()
    }
}
