/*
 * Decodes and encodes LikePostCommentResponse as a JSON object with one boolean field, liked.
 * fromJson reads liked through Moshi's Boolean adapter, skips any other key and throws if liked is
 * null or never appears. toJson writes just that field.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class LikePostCommentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LikePostCommentResponse>() {
    /**
     * Index 0 of this table is liked, and selectName returns -1 for other names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("liked")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "liked")

    override fun toString(): String = "GeneratedJsonAdapter(LikePostCommentResponse)"

    override fun fromJson(reader: JsonReader): LikePostCommentResponse {
        var liked: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // With {"liked":true,"liked":false} the second assignment wins, giving false.
                0 ->
                    liked =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("liked", "liked", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} leaves liked null, so missingProperty throws instead of defaulting to
        // false.
        return LikePostCommentResponse(
            liked = liked ?: throw Util.missingProperty("liked", "liked", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LikePostCommentResponse?,
    ) {
        // Rejected before beginObject so nothing is written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("liked")
        booleanAdapter.toJson(writer, value_.liked)
        writer.endObject()
    }
}
