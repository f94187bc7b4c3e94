/*
 * Supplies Moshi with a factory whose adapters turn a JSON null into "", 0 or false for the listed
 * types. Each adapter hands every other read and write on to the adapter Moshi would otherwise
 * have chosen.
 */
package com.template.commonlibrary.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Adapters that read a JSON null as the type's default value ("", 0, false) for strings, numbers
 * and booleans, so a field the server sends as null keeps a usable value.
 */
class DefaultAdapters private constructor() : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Declines any qualifier-annotated type, leaving those to their own adapters.
        if (annotations.isNotEmpty()) return null
        // Types missing from DEFAULTS get null back, so Moshi moves on to later factories.
        val default: Any = DEFAULTS[type] ?: return null
        // nextAdapter skips this factory, so the wrapped adapter cannot end up as itself.
        val next = moshi.nextAdapter<Any>(this, type, annotations)
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? {
                // Consumes the null token before returning the default, so reading {"age":null}
                // into an Int gives 0.
                if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<Any>().let { default }
                return next.fromJson(reader)
            }

            override fun toJson(writer: JsonWriter, value: Any?) = next.toJson(writer, value)
        }
    }

    companion object {
        /**
         * Lists both boxed and primitive classes, because a Kotlin Int? field reflects as Integer
         * while an Int field reflects as int.
         */
        private val DEFAULTS: Map<Type, Any> = mapOf(
            String::class.java to "",
            Int::class.javaObjectType to 0, Int::class.javaPrimitiveType!! to 0,
            Long::class.javaObjectType to 0L, Long::class.javaPrimitiveType!! to 0L,
            Double::class.javaObjectType to 0.0, Double::class.javaPrimitiveType!! to 0.0,
            Float::class.javaObjectType to 0f, Float::class.javaPrimitiveType!! to 0f,
            Boolean::class.javaObjectType to false, Boolean::class.javaPrimitiveType!! to false,
        )

        fun create(): JsonAdapter.Factory = DefaultAdapters()
    }
}
