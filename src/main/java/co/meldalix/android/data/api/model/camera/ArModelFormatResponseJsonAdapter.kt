/*
 * Converts ArModelFormatResponse to and from a JSON object whose only property is glb, and
 * delegates the nested value to the ArModelDataResponse adapter. Because glb has no default,
 * fromJson fails with a JsonDataException instead of building a partial object.
 */
package co.meldalix.android.data.api.model.camera

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArModelFormatResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ArModelFormatResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("glb")
    private val arModelDataResponseAdapter: JsonAdapter<ArModelDataResponse> =
        moshi.adapter(ArModelDataResponse::class.java, emptySet(), "glb")

    override fun toString(): String {
        val sb = StringBuilder(43)
        sb.append("GeneratedJsonAdapter(").append("ArModelFormatResponse").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ArModelFormatResponse? {
        var glb: ArModelDataResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for glb is rejected here, with the property name and
                    // reader path in the error.
                    glb = arModelDataResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("glb", "glb", reader)
                }
                -1 -> {
                    // Unknown keys are skipped whole, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ArModelFormatResponse(
            glb = glb ?: throw Util.missingProperty("glb", "glb", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ArModelFormatResponse?) {
        if (value == null) {
            // Callers who write values that may be null must wrap this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("glb")
        arModelDataResponseAdapter.toJson(writer, value.glb)
        writer.endObject()
    }
}
