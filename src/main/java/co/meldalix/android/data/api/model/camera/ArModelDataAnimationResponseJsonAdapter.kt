/*
 * Moshi adapter reading and writing ArModelDataAnimationResponse as a JSON object whose only
 * handled key is name. Other keys are skipped, and since no defaulted parameter is tracked, the
 * constructor is called directly.
 */
package co.meldalix.android.data.api.model.camera

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArModelDataAnimationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArModelDataAnimationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ArModelDataAnimationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ArModelDataAnimationResponse {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for name throws here rather than being stored.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                }
            }
        }
        reader.endObject()
        // An object lacking name, such as {}, throws a missing-property error instead of building
        // a value.
        return ArModelDataAnimationResponse(
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    /**
     * Null input throws; wrapping the adapter in nullSafe lets null be written instead.
     */
    override fun toJson(writer: JsonWriter, value_: ArModelDataAnimationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
