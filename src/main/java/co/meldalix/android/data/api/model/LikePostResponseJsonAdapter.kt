/*
 * Turns LikePostResponse into and out of a JSON object with one boolean field, liked. fromJson
 * keeps the last liked value, skips unknown keys and fails when liked is null or missing. toJson
 * writes the field and refuses a null response.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class LikePostResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LikePostResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("liked")

    /**
     * Fetched once from the supplied Moshi and reused for every read and write.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "liked")

    override fun toString(): String = "GeneratedJsonAdapter(LikePostResponse)"

    override fun fromJson(reader: JsonReader): LikePostResponse {
        var liked: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null liked throws rather than being read as false.
                0 -> liked = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("liked", "liked", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"liked":true,"extra":[1]} the array is skipped and liked is true, while {} throws
        // here.
        return LikePostResponse(
            liked = liked ?: throw Util.missingProperty("liked", "liked", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LikePostResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("liked")
        booleanAdapter.toJson(writer, value_.liked)
        writer.endObject()
    }
}
