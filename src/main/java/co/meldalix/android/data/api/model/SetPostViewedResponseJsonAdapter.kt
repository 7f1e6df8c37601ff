/*
 * Maps SetPostViewedResponse to and from a JSON object with one "viewCountIncreased" boolean,
 * using a Moshi Boolean adapter for the value. fromJson reads keys until the object ends, takes
 * the single match and skips the rest. toJson writes that key back and throws on a null response.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetPostViewedResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetPostViewedResponse>() {

    private val options = JsonReader.Options.of("viewCountIncreased")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "viewCountIncreased")

    override fun fromJson(reader: JsonReader): SetPostViewedResponse {
        var viewCountIncreased: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The elvis turns a null result into an error naming the field. If the key
                // repeats, its last value is kept.
                0 -> viewCountIncreased = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("viewCountIncreased", "viewCountIncreased", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If the key never appeared, the variable is still null and the read fails as a missing
        // property, so the flag never silently defaults to false.
        return SetPostViewedResponse(
            viewCountIncreased = viewCountIncreased ?: throw Util.missingProperty("viewCountIncreased", "viewCountIncreased", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SetPostViewedResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("viewCountIncreased")
        booleanAdapter.toJson(writer, value.viewCountIncreased)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(SetPostViewedResponse)"

}
