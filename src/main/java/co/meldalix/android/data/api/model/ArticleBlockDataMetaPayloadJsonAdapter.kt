/*
 * Converts ArticleBlockDataMetaPayload to and from a JSON object with the keys ogTitle, ogType,
 * ogImage and ogUrl. fromJson reads keys in any order and decodes strings with one shared adapter.
 * It decodes ogImage with the adapter Moshi supplies for ArticleBlockDataMetaOgImagePayload, and
 * clears one mask bit for each key seen. If all four keys were seen, the primary constructor runs;
 * otherwise the cached defaults-aware constructor supplies the missing values. toJson writes the
 * four keys in a fixed order.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleBlockDataMetaPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticleBlockDataMetaPayload>() {
    /**
     * Indices 0 to 3 here line up with mask bits 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ogTitle", "ogType", "ogImage", "ogUrl")

    /**
     * Used for all three string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "ogTitle",
        )

    /**
     * Decoding of the nested object is handed to the adapter Moshi resolves for this type.
     */
    private val nullableArticleBlockDataMetaOgImagePayloadAdapter:
        JsonAdapter<ArticleBlockDataMetaOgImagePayload?> =
        moshi.adapter(
            ArticleBlockDataMetaOgImagePayload::class.java,
            emptySet(),
            "ogImage",
        )

    @Volatile
    private var constructorRef: Constructor<ArticleBlockDataMetaPayload>? = null

    override fun toString(): String =
        buildString(49) {
            append("GeneratedJsonAdapter(").append("ArticleBlockDataMetaPayload").append(')')
        }

    override fun fromJson(reader: JsonReader): ArticleBlockDataMetaPayload {
        var ogTitle: String? = null
        var ogType: String? = null
        var ogImage: ArticleBlockDataMetaOgImagePayload? = null
        var ogUrl: String? = null
        // Starts with all bits set; each key seen clears its own bit, even when its value is JSON
        // null.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ogTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    ogType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    ogImage = nullableArticleBlockDataMetaOgImagePayloadAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    ogUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped, so extra fields do not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits were cleared. Example: {"ogTitle":"A"} gives -1 and
        // 0xfffffffe = 0xfffffffe, so the else branch runs and ogType, ogImage and ogUrl take
        // their defaults. An empty object {} keeps the mask at -1, so every property takes its
        // default.
        if (mask0 == 0xfffffff0.toInt()) {
            return ArticleBlockDataMetaPayload(
                ogTitle = ogTitle,
                ogType = ogType,
                ogImage = ogImage,
                ogUrl = ogUrl,
            )
        } else {
            // The parameter types must match the four properties in order, followed by the int
            // mask and the marker; getDeclaredConstructor throws if they do not.
            val localConstructorRef =
                this.constructorRef ?:
                    ArticleBlockDataMetaPayload::class.java.getDeclaredConstructor(String::class.java, String::class.java, ArticleBlockDataMetaOgImagePayload::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with their defaults.
            return localConstructorRef.newInstance(
                ogTitle,
                ogType,
                ogImage,
                ogUrl,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ArticleBlockDataMetaPayload?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including null ones, which are passed through the nullable
        // adapters.
        writer.beginObject()
        writer.name("ogTitle")
        nullableStringAdapter.toJson(writer, value_.ogTitle)
        writer.name("ogType")
        nullableStringAdapter.toJson(writer, value_.ogType)
        writer.name("ogImage")
        nullableArticleBlockDataMetaOgImagePayloadAdapter.toJson(writer, value_.ogImage)
        writer.name("ogUrl")
        nullableStringAdapter.toJson(writer, value_.ogUrl)
        writer.endObject()
    }
}
