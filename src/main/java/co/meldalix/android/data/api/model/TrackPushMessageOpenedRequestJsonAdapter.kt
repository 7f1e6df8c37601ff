/*
 * Reads and writes TrackPushMessageOpenedRequest as a JSON object with one required string key,
 * pushId. fromJson skips unknown keys and rejects a null value as soon as it is read. It reports a
 * missing key only after the object ends. toJson requires a non-null value and writes exactly one
 * key.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrackPushMessageOpenedRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TrackPushMessageOpenedRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("pushId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "pushId")

    /**
     * The capacity of 51 is 21 characters for "GeneratedJsonAdapter(", 29 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("TrackPushMessageOpenedRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): TrackPushMessageOpenedRequest {
        reader.beginObject()

        var pushId: String? = null

        while (reader.hasNext()) {
            // The only recognized name gives index 0, so any other key falls into the -1 skip
            // branch.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pushId = stringAdapter.fromJson(reader)
                    if (pushId == null) {
                        throw Util.unexpectedNull(
                            "pushId",
                            "pushId",
                            reader
                        )
                    }
                }
            }
        }
        // The presence check runs only after endObject, so a missing pushId still consumes the
        // whole object first.
        reader.endObject()

        return TrackPushMessageOpenedRequest(
            pushId = pushId ?: throw Util.missingProperty(
                "pushId", "pushId", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrackPushMessageOpenedRequest?) {
        // Callers that need to write null must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("pushId")
        stringAdapter.toJson(writer, value_.pushId)

        writer.endObject()
    }
}
