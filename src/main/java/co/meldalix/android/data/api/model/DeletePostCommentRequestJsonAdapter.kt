/*
 * Maps DeletePostCommentRequest to a JSON object whose only key is "id", while the Kotlin property
 * is named commentId. fromJson skips unknown names together with their values, so extra keys are
 * tolerated. A repeated "id" overwrites the earlier value. The request is built only after
 * endObject, and toJson writes the single key back under "id".
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeletePostCommentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DeletePostCommentRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "commentId",
    )
    override fun fromJson(reader: JsonReader): DeletePostCommentRequest {
        var commentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> commentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentId", "id",
                    reader)
                -1 -> {
                    // Skipping both the name and its value leaves the reader at the next key, so
                    // the loop can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeletePostCommentRequest(
            commentId = commentId ?: throw Util.missingProperty("commentId", "id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeletePostCommentRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.commentId)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DeletePostCommentRequest").append(')')
    }
}
