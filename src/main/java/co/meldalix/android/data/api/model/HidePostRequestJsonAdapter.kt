/*
 * Reads and writes HidePostRequest as a JSON object whose single key, id, holds the postId
 * property. fromJson skips unknown keys and throws if id is missing or null. toJson rejects a null
 * request and writes the one key.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HidePostRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HidePostRequest>() {
    /**
     * Index 0 is the JSON name id, not the property name; the errors below report both names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "postId"
    )

    override fun fromJson(reader: JsonReader): HidePostRequest {
        var postId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    postId = stringAdapter.fromJson(reader)
                    if (postId == null) {
                        throw Util.unexpectedNull(
                            "postId", "id", reader
                        )
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No defaults exist, so the constructor is called directly and no mask or reflection is
        // needed.
        return HidePostRequest(
            postId = postId ?: throw Util.missingProperty("postId", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HidePostRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.postId)
        writer.endObject()
    }

    /**
     * 37 matches the built text's length: 21 characters for the prefix, 15 for the name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("HidePostRequest").append(')')
    }
}
