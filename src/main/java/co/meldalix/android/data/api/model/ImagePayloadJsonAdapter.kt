/*
 * Converts ImagePayload to and from a JSON object with the keys url, width and height, using one
 * string adapter and one int adapter taken from the Moshi instance passed in. fromJson reads the
 * keys in any order into nullable locals and builds the payload only after endObject, once all
 * three have been seen. toJson writes the same three keys in a fixed order.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImagePayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ImagePayload>() {
    /**
     * selectName returns the index of the matched key in this list, so url is 0, width is 1 and
     * height is 2; the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "width", "height")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "url",
    )

    /**
     * This single int adapter reads and writes both width and height; "width" is only the name
     * passed with the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "width",
    )

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ImagePayload").append(')')
    }

    override fun fromJson(reader: JsonReader): ImagePayload {
        var url: String? = null
        var width: Int? = null
        var height: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options gives -1, and its name and whole value are skipped, so extra
            // fields do not fail parsing. An explicit JSON null for a known key throws
            // unexpectedNull, while a key that never appears throws missingProperty after the
            // loop.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0    -> url    = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                1    -> width  = intAdapter.fromJson(reader)    ?: throw Util.unexpectedNull("width", "width", reader)
                2    -> height = intAdapter.fromJson(reader)    ?: throw Util.unexpectedNull("height", "height", reader)
            }
        }
        reader.endObject()
        return ImagePayload(
            url    = url    ?: throw Util.missingProperty("url", "url", reader),
            width  = width  ?: throw Util.missingProperty("width", "width", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImagePayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url");    stringAdapter.toJson(writer, value_.url)
        writer.name("width");  intAdapter.toJson(writer, value_.width)
        writer.name("height"); intAdapter.toJson(writer, value_.height)
        writer.endObject()
    }
}
