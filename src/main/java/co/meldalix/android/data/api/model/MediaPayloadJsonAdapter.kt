/*
 * Reads and writes MediaPayload as a JSON object with the keys id, mediaType, url, width and
 * height, where id maps to fileId. Reading walks the object and collects each field into a
 * nullable local, then builds the payload once the object ends. Writing emits all five keys in a
 * fixed order.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MediaPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaPayload>() {

    /**
     * The index order here must match the selectName branches below, so 0 is id and 4 is height.
     */
    private val options = JsonReader.Options.of("id", "mediaType", "url", "width", "height")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "fileId")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "width")

    override fun fromJson(reader: JsonReader): MediaPayload {
        var fileId: String? = null
        var mediaType: String? = null
        var url: String? = null
        var width: Int? = null
        var height: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and that key and its value are
            // skipped, so extra fields are ignored; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull, which names both the
                // property and the JSON key.
                0 -> fileId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fileId", "id", reader)
                1 -> mediaType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mediaType", "mediaType", reader)
                2 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
                3 -> width = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("width", "width", reader)
                4 -> height = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("height", "height", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the object arrives here still null and fails with missingProperty, for
        // example an object lacking height.
        return MediaPayload(
            fileId = fileId ?: throw Util.missingProperty("fileId", "id", reader),
            mediaType = mediaType ?: throw Util.missingProperty("mediaType", "mediaType", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MediaPayload?) {
        // A null payload is rejected, so callers that need to write null must wrap the adapter
        // with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.fileId)
        writer.name("mediaType")
        stringAdapter.toJson(writer, value_.mediaType)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(MediaPayload)") }
}
