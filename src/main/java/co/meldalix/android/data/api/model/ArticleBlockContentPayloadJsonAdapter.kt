/*
 * Reads and writes ArticleBlockContentPayload as a JSON object with the keys type, contentType,
 * data and fallback, where the JSON key data fills the rawData property. fromJson walks the object
 * once, hands each known key to a per-type adapter and skips unknown keys. It then builds the
 * payload with the plain constructor when fallback was present, or otherwise reflectively through
 * a defaults constructor cached in constructorRef. toJson writes the four keys back in a fixed
 * order through the same adapters.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.utils.serialize.model.RawJson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("unused")
class ArticleBlockContentPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticleBlockContentPayload>() {
    /**
     * Index order here is what selectName returns and what the when branches in fromJson match on,
     * so reordering these names without changing the branches would send values to the wrong
     * fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "contentType",
            "data",
            "fallback",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "type",
        )
    private val rawJsonAdapter: JsonAdapter<RawJson?> =
        moshi.adapter<RawJson?>(
            RawJson::class.java,
            emptySet(),
            "rawData",
        )
    private val nullableArticleBlockFallbackPayloadAdapter:
        JsonAdapter<ArticleBlockFallbackPayload?> =
        moshi.adapter<ArticleBlockFallbackPayload?>(
            ArticleBlockFallbackPayload::class.java,
            emptySet(),
            "fallback",
        )

    @Volatile
    private var constructorRef: Constructor<ArticleBlockContentPayload>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ArticleBlockContentPayload)"

    override fun fromJson(reader: JsonReader): ArticleBlockContentPayload {
        var type: String? = null
        var contentType: String? = null
        var rawData: RawJson? = null
        var fallback: ArticleBlockFallbackPayload? = null
        // Starts with every bit set; bit 3 still set after the loop marks fallback as not seen, so
        // the defaults constructor gives it its default value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    // A JSON null for a required key fails at once here, while a key that never
                    // appears is caught only after the loop by missingProperty.
                    if (type == null) {
                        throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader,
                        )
                    }
                }

                1 -> {
                    contentType = stringAdapter.fromJson(reader)
                    if (contentType == null) {
                        throw Util.unexpectedNull(
                            "contentType",
                            "contentType",
                            reader,
                        )
                    }
                }

                2 -> {
                    rawData = rawJsonAdapter.fromJson(reader)
                    if (rawData == null) {
                        throw Util.unexpectedNull(
                            "rawData",
                            "data",
                            reader,
                        )
                    }
                }

                3 -> {
                    fallback = nullableArticleBlockFallbackPayloadAdapter.fromJson(reader)
                    // Clears bit 3 even when fallback is an explicit JSON null, so null is then
                    // passed instead of the default; for example, -1 and 8.inv() gives 0xFFFFFFF7.
                    mask = mask and 8.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals 0xFFFFFFF7 only when the fallback key was read, so every argument is known and no
        // reflection is needed; otherwise mask stays -1.
        if (mask == 0xFFFFFFF7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ArticleBlockContentPayload(
                type =
                    type
                        ?: throw Util.missingProperty(
                            "type",
                            "type",
                            reader,
                        ),
                contentType =
                    contentType
                        ?: throw Util.missingProperty(
                            "contentType",
                            "contentType",
                            reader,
                        ),
                rawData =
                    rawData
                        ?: throw Util.missingProperty(
                            "rawData",
                            "data",
                            reader,
                        ),
                fallback = fallback,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ArticleBlockContentPayload> =
                this.constructorRef
                    ?: (ArticleBlockContentPayload::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        RawJson::class.java,
                        ArticleBlockFallbackPayload::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it })
            // The trailing mask tells the defaults constructor which parameters to fill with their
            // defaults, and the final null fills its marker parameter.
            return localConstructor.newInstance(
                type
                    ?: throw Util.missingProperty(
                        "type",
                        "type",
                        reader,
                    ),
                contentType
                    ?: throw Util.missingProperty(
                        "contentType",
                        "contentType",
                        reader,
                    ),
                rawData
                    ?: throw Util.missingProperty(
                        "rawData",
                        "data",
                        reader,
                    ),
                fallback, // optional
                mask,
                null, // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ArticleBlockContentPayload?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Writes all four keys on every call, fallback included, using the same adapters that
        // fromJson reads with.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("contentType")
        stringAdapter.toJson(writer, value_.contentType)
        writer.name("data")
        rawJsonAdapter.toJson(writer, value_.rawData)
        writer.name("fallback")
        nullableArticleBlockFallbackPayloadAdapter.toJson(writer, value_.fallback)
        writer.endObject()
    }
}
