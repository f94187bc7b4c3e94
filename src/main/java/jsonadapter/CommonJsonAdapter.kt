package jsonadapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

/**
 * Reads and writes the Kotlin beans that have no generated adapter, by reflection. Added last, so
 * the generated adapters and the envelope adapter come first.
 */
class CommonJsonAdapter : JsonAdapter.Factory {
    /**
     * Returns null for types it cannot handle, such as non-Kotlin classes, so Moshi moves on to
     * the next factory.
     */
    private val kotlinFactory = KotlinJsonAdapterFactory()

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? =
        kotlinFactory.create(type, annotations, moshi)
}
