/*
 * Converts ClubPostIsMaskedResponse to and from a JSON object holding three booleans: previewText,
 * previewImage and content. fromJson reads keys in any order and maps each one through the options
 * table to an index. It decodes every value with one shared Boolean adapter and builds the
 * response once the object closes. toJson emits the three keys in declaration order. A JSON null
 * or an absent key for any flag stops the read with an error, so no default is ever filled in.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClubPostIsMaskedResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClubPostIsMaskedResponse>() {
    /**
     * The when branches in fromJson use indexes 0, 1 and 2 in this key order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("previewText",
        "previewImage", "content")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "previewText")

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(ClubPostIsMaskedResponse)") }

    override fun fromJson(reader: JsonReader): ClubPostIsMaskedResponse {
        // Each local stays null until its key is read, which is how the constructor call after the
        // loop detects missing keys.
        var previewText: Boolean? = null
        var previewImage: Boolean? = null
        var content: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A literal null such as "previewText": null fails here, while false is kept like
                // any other value.
                0 -> previewText =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("previewText",
                            "previewText", reader)
                1 -> previewImage =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("previewImage",
                            "previewImage", reader)
                2 -> content =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                            "content", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed together with their values, so extra fields in the
                    // object do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"content":true,"previewText":false}, previewText passes its check and previewImage
        // is still null, so the missing-property error is raised for previewImage.
        return ClubPostIsMaskedResponse(
            previewText = previewText ?: throw Util.missingProperty("previewText", "previewText",
                reader),
            previewImage = previewImage ?: throw Util.missingProperty("previewImage",
                "previewImage", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ClubPostIsMaskedResponse?) {
        if (value == null) {
            // Writing a null response is refused, and callers that need null output wrap the
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("previewText")
        booleanAdapter.toJson(writer, value.previewText)
        writer.name("previewImage")
        booleanAdapter.toJson(writer, value.previewImage)
        writer.name("content")
        booleanAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
