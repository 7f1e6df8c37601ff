/*
 * Converts LikePostRequest to and from a JSON object whose only field is clubPostId. fromJson
 * walks the keys, stores clubPostId via the String adapter, discards everything else and requires
 * the value at the end. toJson refuses a null request and writes the single field.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class LikePostRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LikePostRequest>() {
    /**
     * selectName yields 0 for clubPostId and -1 for any name not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clubPostId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clubPostId")

    override fun toString(): String = "GeneratedJsonAdapter(LikePostRequest)"

    override fun fromJson(reader: JsonReader): LikePostRequest {
        var clubPostId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null for this key throws immediately, and a later duplicate key replaces an
                // earlier value.
                0 ->
                    clubPostId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("clubPostId", "clubPostId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only an absent key leaves clubPostId null here, so {"x":1} throws.
        return LikePostRequest(
            clubPostId = clubPostId ?: throw Util.missingProperty("clubPostId", "clubPostId", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LikePostRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clubPostId")
        stringAdapter.toJson(writer, value_.clubPostId)
        writer.endObject()
    }
}
