/*
 * Decodes and encodes CheckVersionRequirementResponse with Moshi; both of its properties are
 * required. fromJson reads keys in any order into nullable locals and skips unknown keys. It
 * builds the response with the plain constructor once both keys are present. toJson writes the two
 * keys back in a fixed order.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckVersionRequirementResponseJsonAdapter(moshi: Moshi) : 
    JsonAdapter<CheckVersionRequirementResponse>() {
    /**
     * Index 0 is hasNewUpdate and index 1 is updateType; selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = 
        JsonReader.Options.of("hasNewUpdate", "updateType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet<Annotation>(), "hasNewUpdate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet<Annotation>(), "updateType")

    override fun toString(): String {
        // Capacity 53 equals the length of the appended text.
        return buildString(53) {
            append("GeneratedJsonAdapter(CheckVersionRequirementResponse)")
        }
    }

    override fun fromJson(reader: JsonReader): CheckVersionRequirementResponse {
        reader.beginObject()
        // Nulls mark keys not yet seen; since no property is optional, there is no mask and no
        // reflective constructor.
        var hasNewUpdate: Boolean? = null
        var updateType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for either key fails at once with unexpectedNull, before
                // the rest of the object is read.
                0 -> hasNewUpdate = booleanAdapter.fromJson(reader) ?: 
                    throw Util.unexpectedNull("hasNewUpdate", "hasNewUpdate", reader)
                1 -> updateType = stringAdapter.fromJson(reader) ?: 
                    throw Util.unexpectedNull("updateType", "updateType", reader)
            }
        }
        reader.endObject()
        // A key absent from the object is detected only here, after endObject, and raises
        // missingProperty; for example, {"hasNewUpdate": true} fails on updateType.
        return CheckVersionRequirementResponse(
            hasNewUpdate = hasNewUpdate ?: throw Util.missingProperty("hasNewUpdate", 
                "hasNewUpdate", reader),
            updateType = updateType ?: throw Util.missingProperty("updateType", "updateType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckVersionRequirementResponse?) {
        if (value_ == null) {
            // A null value is rejected; callers that need null output wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasNewUpdate")
        booleanAdapter.toJson(writer, value_.hasNewUpdate)
        writer.name("updateType")
        stringAdapter.toJson(writer, value_.updateType)
        writer.endObject()
    }
}
