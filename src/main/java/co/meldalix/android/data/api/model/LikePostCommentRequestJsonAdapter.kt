/*
 * Maps LikePostCommentRequest to and from a JSON object with one clubPostCommentId string, using a
 * String adapter taken from the given Moshi at construction. Reading collects that key, ignores
 * others and fails when it is null or missing. Writing emits only that key.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class LikePostCommentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LikePostCommentRequest>() {
    /**
     * selectName gives index 0 for clubPostCommentId and -1 for unknown names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clubPostCommentId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clubPostCommentId")

    override fun toString(): String = "GeneratedJsonAdapter(LikePostCommentRequest)"

    override fun fromJson(reader: JsonReader): LikePostCommentRequest {
        var clubPostCommentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here rather than at the end, and a duplicate key keeps
                // the last value.
                0 ->
                    clubPostCommentId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "clubPostCommentId",
                                "clubPostCommentId",
                                reader,
                            )
                -1 -> {
                    // skipName comes before skipValue because the name must be consumed first so
                    // the reader moves past both.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"other":5} nothing was set, so missingProperty throws.
        return LikePostCommentRequest(
            clubPostCommentId = clubPostCommentId
                ?: throw Util.missingProperty("clubPostCommentId", "clubPostCommentId", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LikePostCommentRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clubPostCommentId")
        stringAdapter.toJson(writer, value_.clubPostCommentId)
        writer.endObject()
    }
}
