/*
 * Provides the central Moshi setup and helpers that turn JSON text into values and back.
 */
package co.meldalix.android.utils.serialize

import co.meldalix.android.utils.serialize.model.RawJson
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type
import org.threeten.bp.Instant

/**
 * The app's Moshi: the generated adapters, ISO-8601 Instants, RawJson kept inline (any JSON value
 * as its text), and reflection for models that have no generated adapter.
 */
object VlumMoshi {
    /**
     * Adapters registered with add are consulted before the reflection factory registered with
     * addLast, so Instant and RawJson are handled before reflection is tried.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(object {
            @FromJson fun instant(value: String): Instant = Instant.parse(value)
            @ToJson fun instant(value: Instant): String = value.toString()
            // nextSource streams the next value's raw text, so nested JSON is copied whole.
            // Closing the source with use hands control back to the reader.
            @FromJson fun rawJson(reader: JsonReader) = RawJson(reader.nextSource().use { it.readUtf8() })
            @ToJson fun rawJson(writer: JsonWriter, value: RawJson) {
                writer.valueSink().use { it.writeUtf8(value.data) }
            }
        })
        .addLast(KotlinJsonAdapterFactory())
        .build()

    fun <T> fromJson(json: String?, type: Class<T>): T? = fromJson<T?>(json, type as Type)

    @Suppress("UNCHECKED_CAST")
    fun <T> fromJson(json: String?, type: Type): T = json?.let { moshi.adapter<T>(type).fromJson(it) } as T

    inline fun <reified T> toJson(value: T): String = moshi.adapter(T::class.java).toJson(value)

    /**
     * The adapter is chosen by the value's runtime class.
     */
    fun serializeNonNull(value: Any): String = moshi.adapter(value.javaClass).toJson(value)
}
