/*
 * Reads and writes ImagePayloadSafe as a JSON object keyed url, width and height, with width and
 * height as floats. fromJson collects the keys in any order, skips unknown ones, and builds the
 * object only after the object closes and every field has been found. toJson always emits the
 * three keys in the same order.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImagePayloadSafeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ImagePayloadSafe>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "width", "height")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "url",
    )

    /**
     * One float adapter serves both width and height, so a JSON number such as 120 or 120.5 is
     * accepted for either field.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java,
        emptySet(),
        "width",
    )

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ImagePayloadSafe").append(')')
    }

    override fun fromJson(reader: JsonReader): ImagePayloadSafe {
        var url: String? = null
        var width: Float? = null
        var height: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The branch numbers follow the order of the keys in options, and -1 means an
            // unrecognised key whose value is discarded.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> width  = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                2 -> height = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
            }
        }
        reader.endObject()
        return ImagePayloadSafe(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImagePayloadSafe?) {
        // A null top-level value is rejected here; a caller that needs to write nulls must wrap
        // the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("width")
        floatAdapter.toJson(writer, value_.width)
        writer.name("height")
        floatAdapter.toJson(writer, value_.height)
        writer.endObject()
    }
}
