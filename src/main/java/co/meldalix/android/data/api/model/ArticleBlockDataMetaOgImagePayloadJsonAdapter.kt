/*
 * Reads and writes ArticleBlockDataMetaOgImagePayload as a JSON object with the keys url, type,
 * width and height, using Moshi. fromJson matches each key by index against options and decodes it
 * with the String or Int adapter built in the constructor. It also records in a bitmask which
 * optional keys appeared. When type, width and height all appeared, the primary constructor is
 * called; otherwise a cached defaults-aware constructor fills the missing ones from their Kotlin
 * defaults. toJson writes all four keys back in a fixed order.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleBlockDataMetaOgImagePayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticleBlockDataMetaOgImagePayload>() {
    /**
     * selectName returns the index of the matched name in this list, and the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("url", "type", "width", "height")

    /**
     * url is non-null, so fromJson checks this adapter's result for null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "url",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type",
        )

    /**
     * Shared by width and height; it uses the boxed Int so a JSON null can be read.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "width",
        )

    @Volatile
    private var constructorRef: Constructor<ArticleBlockDataMetaOgImagePayload>? = null

    override fun toString(): String =
        buildString(56) {
            append("GeneratedJsonAdapter(").append("ArticleBlockDataMetaOgImagePayload").append(')')
        }

    override fun fromJson(reader: JsonReader): ArticleBlockDataMetaOgImagePayload {
        var url: String? = null
        var type: String? = null
        var width: Int? = null
        var height: Int? = null
        // Bit n set means parameter n was not seen and should take its default. The mask starts as
        // all ones. url's bit 0 is never cleared, because url is required and is checked
        // separately.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        // A JSON null for url fails here, before the object is built.
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }

                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // A key present with a JSON null value still clears its bit, so null is passed
                    // instead of the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    width = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    height = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 has bits 1 to 3 cleared, meaning type, width and height were all seen.
        // Example: JSON with only url and width gives 0xfffffffb, which takes the else branch with
        // type and height marked for defaults.
        if (mask0 == 0xfffffff1.toInt()) {
            return ArticleBlockDataMetaOgImagePayload(
                url = url ?: throw Util.missingProperty("url", "url", reader),
                type = type,
                width = width,
                height = height,
            )
        } else {
            val localConstructorRef =
                this.constructorRef ?:
                    ArticleBlockDataMetaOgImagePayload::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the parameter order, then the mask, then a null marker.
            return localConstructorRef.newInstance(
                url ?: throw Util.missingProperty("url", "url", reader),
                type,
                width,
                height,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ArticleBlockDataMetaOgImagePayload?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are written in a fixed order, and null fields go through the nullable
        // adapters.
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value_.width)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value_.height)
        writer.endObject()
    }
}
