/*
 * Converts SelectBean to and from a JSON object with eight keys. fromJson gathers each known key
 * into a local, rejects explicit nulls, and copies only the keys that appeared onto a new
 * SelectBean, whose defaults fill the rest. toJson writes all eight keys in the same order as
 * options. The itemList adapter is obtained from Moshi for a list of SelectBean, so nested
 * children follow the same per-field rules at any depth the input has.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull

class SelectBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<SelectBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("badgeCount", "iconRes", "iconResSelected", "id", "isSelected", "itemList", "postName", "tag")

    /**
     * One primitive-int adapter serves all four int fields: badgeCount, iconRes, iconResSelected
     * and id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "badgeCount")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isSelected")
    /**
     * Requests MutableList<SelectBean> from Moshi, so each element is handled by the SelectBean
     * adapter that Moshi resolves, which recurses into child lists.
     */
    private val mutableListOfSelectBeanAdapter: JsonAdapter<MutableList<SelectBean>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, SelectBean::class.java), emptySet(), "itemList")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "postName")

    /**
     * 32 is 21 prefix characters plus 10 for SelectBean plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("SelectBean").append(')') }

    override fun fromJson(reader: JsonReader): SelectBean {
        var badgeCount: Int? = null
        var iconRes: Int? = null
        var iconResSelected: Int? = null
        var id: Int? = null
        var isSelected: Boolean? = null
        var itemList: MutableList<SelectBean>? = null
        var postName: String? = null
        var tag: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Every field here is non-null. A JSON null, such as {"badgeCount":null}, throws
                // from unexpectedNull instead of falling back to the default.
                0 -> { badgeCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("badgeCount", "badgeCount", reader) }
                1 -> { iconRes = intAdapter.fromJson(reader) ?: throw unexpectedNull("iconRes", "iconRes", reader) }
                2 -> { iconResSelected = intAdapter.fromJson(reader) ?: throw unexpectedNull("iconResSelected", "iconResSelected", reader) }
                3 -> { id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader) }
                4 -> { isSelected = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isSelected", "isSelected", reader) }
                5 -> { itemList = mutableListOfSelectBeanAdapter.fromJson(reader) ?: throw unexpectedNull("itemList", "itemList", reader) }
                6 -> { postName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("postName", "postName", reader) }
                7 -> { tag = stringAdapter.fromJson(reader) ?: throw unexpectedNull("tag", "tag", reader) }
                -1 -> { reader.skipName()
                    reader.skipValue()                }
            }
        }
        reader.endObject()
        // Missing keys keep SelectBean's defaults. For example, {"id":3} gives badgeCount 0,
        // isSelected false, an empty postName and tag, and a new empty itemList for each bean.
        return SelectBean().also {
            it.badgeCount = badgeCount ?: it.badgeCount
            it.iconRes = iconRes ?: it.iconRes
            it.iconResSelected = iconResSelected ?: it.iconResSelected
            it.id = id ?: it.id
            it.isSelected = isSelected ?: it.isSelected
            // A present itemList replaces the default list outright; its children are not merged
            // into it.
            it.itemList = itemList ?: it.itemList
            it.postName = postName ?: it.postName
            it.tag = tag ?: it.tag
        }
    }

    override fun toJson(writer: JsonWriter, value_: SelectBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("badgeCount")
        intAdapter.toJson(writer, value_.badgeCount)
        writer.name("iconRes")
        intAdapter.toJson(writer, value_.iconRes)
        writer.name("iconResSelected")
        intAdapter.toJson(writer, value_.iconResSelected)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("itemList")
        // The list is written as a JSON array, with each child written as a nested object through
        // the element adapter.
        mutableListOfSelectBeanAdapter.toJson(writer, value_.itemList)
        writer.name("postName")
        stringAdapter.toJson(writer, value_.postName)
        writer.name("tag")
        stringAdapter.toJson(writer, value_.tag)
        writer.endObject()
    }
}
