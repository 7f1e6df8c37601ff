/*
 * Converts SetPostViewedRequest to and from a JSON object with a single "clubPostId" string.
 * fromJson scans every key: index 0 from selectName reads the value through stringAdapter, and -1
 * skips the unknown name and its value. A null value throws at once and an absent key throws after
 * the object closes, so no request with a null id is built. toJson writes the one key and rejects
 * a null request.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetPostViewedRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetPostViewedRequest>() {

    private val options = JsonReader.Options.of("clubPostId")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "clubPostId")

    override fun fromJson(reader: JsonReader): SetPostViewedRequest {
        var clubPostId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> clubPostId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clubPostId", "clubPostId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SetPostViewedRequest(
            clubPostId = clubPostId ?: throw Util.missingProperty("clubPostId", "clubPostId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SetPostViewedRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clubPostId")
        stringAdapter.toJson(writer, value.clubPostId)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(SetPostViewedRequest)"

}
