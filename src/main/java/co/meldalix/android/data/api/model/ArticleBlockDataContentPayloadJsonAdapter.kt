/*
 * Reads and writes ArticleBlockDataContentPayload as a JSON object with an html string and
 * optional width and height numbers. fromJson reads each key through a string or nullable Int
 * adapter and records in a bit mask which optional keys appeared. It then builds the payload
 * directly when both appeared, or otherwise through a cached reflective defaults constructor.
 * toJson writes all three keys back.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("unused")
class ArticleBlockDataContentPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticleBlockDataContentPayload>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "html",
            "width",
            "height",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "html",
        )
    /**
     * Shared by width and height; Int::class.javaObjectType asks for the boxed Integer adapter, so
     * a JSON null can come back as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "width",
        )

    @Volatile
    private var constructorRef: Constructor<ArticleBlockDataContentPayload>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ArticleBlockDataContentPayload)"

    override fun fromJson(reader: JsonReader): ArticleBlockDataContentPayload {
        var html: String? = null
        var width: Int? = null
        var height: Int? = null
        // Bit 1 stands for width and bit 2 for height; a bit left set means that key was not seen.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    html = stringAdapter.fromJson(reader)
                    // An explicit null html fails here; an absent html fails after the loop
                    // through missingProperty.
                    if (html == null) {
                        throw Util.unexpectedNull(
                            "html",
                            "html",
                            reader,
                        )
                    }
                }

                1 -> {
                    width = nullableIntAdapter.fromJson(reader)
                    // Cleared even for an explicit JSON null, which then overrides the default; -1
                    // and 2.inv() gives 0xFFFFFFFD.
                    mask = mask and 2.inv()
                }

                2 -> {
                    height = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both optional keys seen: -1 and 2.inv() and 4.inv() gives 0xFFFFFFF9. If only width
        // came, mask is 0xFFFFFFFB and the reflective path gives height its default.
        if (mask == 0xFFFFFFF9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ArticleBlockDataContentPayload(
                html =
                    html
                        ?: throw Util.missingProperty(
                            "html",
                            "html",
                            reader,
                        ),
                width = width,
                height = height,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ArticleBlockDataContentPayload> =
                this.constructorRef
                    ?: (ArticleBlockDataContentPayload::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it })
            // The parameter types in the lookup above must follow the constructor's order: String,
            // Integer, Integer, the int mask and the marker. Here mask selects which of width and
            // height take their defaults.
            return localConstructor.newInstance(
                html
                    ?: throw Util.missingProperty(
                        "html",
                        "html",
                        reader,
                    ),
                width, // optional
                height, // optional
                mask,
                null, // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ArticleBlockDataContentPayload?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Writes width and height even when they are null, in the same order as options.
        writer.beginObject()
        writer.name("html")
        stringAdapter.toJson(writer, value_.html)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value_.width)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value_.height)
        writer.endObject()
    }
}
