/*
 * Reads and writes DeletePostRequest as a JSON object with one "id" key, mapped to postId. The
 * options table and string adapter are built once per adapter instance and reused on every call.
 * fromJson loops over names until hasNext is false and keeps the last "id" it sees. It then
 * requires that key to have been present.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeletePostRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DeletePostRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "postId",
    )
    override fun fromJson(reader: JsonReader): DeletePostRequest {
        var postId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName returns 0 here because "id" is the only entry in options.
                0 -> postId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId", "id",
                    reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws if the loop never met "id", so an empty object {} fails at this point.
        return DeletePostRequest(
            postId = postId ?: throw Util.missingProperty("postId", "id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeletePostRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.postId)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DeletePostRequest").append(')')
    }
}
