/*
 * Reads and writes ClubPostContentCountResponse as a JSON object with four integer counts:
 * paragraph, image, embed and attachment. fromJson walks the object once, matches each key to an
 * index through the options table, and decodes every value with one shared Int adapter. It builds
 * the response only after the closing brace. toJson writes the same four keys in a fixed order,
 * and every field is required and non-null in both directions.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClubPostContentCountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClubPostContentCountResponse>() {
    /**
     * The when branches in fromJson use indexes 0 to 3 in this key order, so reordering the keys
     * here without changing the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paragraph",
        "image", "embed", "attachment")

    /**
     * One adapter decodes and encodes all four counts, and "paragraph" is passed as its field
     * name.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "paragraph")

    override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(ClubPostContentCountResponse)") }

    override fun fromJson(reader: JsonReader): ClubPostContentCountResponse {
        // Each local stays null until its key is read, so a missing key can be detected after the
        // loop.
        var paragraph: Int? = null
        var image: Int? = null
        var embed: Int? = null
        var attachment: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null, such as "paragraph": null, fails here at once rather than
                // later as a missing property.
                0 -> paragraph =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paragraph",
                            "paragraph", reader)
                1 -> image =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                            "image", reader)
                2 -> embed =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("embed",
                            "embed", reader)
                3 -> attachment =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachment",
                            "attachment", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value keeps the reader on the next key, so
                    // {"paragraph":1,"extra":{"a":2}} drops the nested object in one step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value read is kept. Any of the four still absent fails here,
        // so {"paragraph":1,"image":0,"embed":0} fails on attachment.
        return ClubPostContentCountResponse(
            paragraph = paragraph ?: throw Util.missingProperty("paragraph", "paragraph", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            embed = embed ?: throw Util.missingProperty("embed", "embed", reader),
            attachment = attachment ?: throw Util.missingProperty("attachment", "attachment",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ClubPostContentCountResponse?) {
        if (value == null) {
            // A null response is refused, and the message points callers to nullSafe() when they
            // need null output.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paragraph")
        intAdapter.toJson(writer, value.paragraph)
        writer.name("image")
        intAdapter.toJson(writer, value.image)
        writer.name("embed")
        intAdapter.toJson(writer, value.embed)
        writer.name("attachment")
        intAdapter.toJson(writer, value.attachment)
        writer.endObject()
    }
}
