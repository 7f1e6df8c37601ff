/*
 * Converts DeleteAccountRequest to and from a JSON object with one "feedback" key. fromJson walks
 * the object's names and matches each against a prebuilt options table. It reads the string
 * through a delegate adapter and builds the request only after the object is closed. toJson writes
 * the same single key back.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteAccountRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteAccountRequest>() {
    /**
     * selectName returns 0 for "feedback", the only entry here, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("feedback")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "feedback",
    )
    override fun fromJson(reader: JsonReader): DeleteAccountRequest {
        var feedback: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, separately from a missing key, which fails
                // only after the loop ends.
                0 -> feedback = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedback", "feedback",
                    reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeleteAccountRequest(
            feedback = feedback ?: throw Util.missingProperty("feedback", "feedback", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeleteAccountRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feedback")
        stringAdapter.toJson(writer, value_.feedback)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("DeleteAccountRequest").append(')')
    }
}
