/*
 * Maps UnhidePostRequest to a JSON object in which the postId property is stored under the key id.
 * The options list and toJson both use "id", while the error helpers receive the property name
 * first and the JSON name second. fromJson skips unknown keys and rejects a null or absent id.
 * toJson writes only the id key.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnhidePostRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UnhidePostRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("id")

    /**
     * The field name given here is the Kotlin property name, postId, not the JSON key.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "postId")

    /**
     * The capacity of 39 is 21 characters for "GeneratedJsonAdapter(", 17 for "UnhidePostRequest"
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UnhidePostRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): UnhidePostRequest {
        reader.beginObject()

        var postId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    postId = stringAdapter.fromJson(reader)
                    if (postId == null) {
                        // The error names both postId and id, so a message points to both the
                        // Kotlin property and the JSON key.
                        throw Util.unexpectedNull(
                            "postId",
                            "id",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()

        return UnhidePostRequest(
            postId = postId ?: throw Util.missingProperty(
                "postId", "id", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnhidePostRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // This must stay "id" to match the options list, or a written object could not be read
        // back.
        writer.name("id")
        stringAdapter.toJson(writer, value_.postId)

        writer.endObject()
    }
}
