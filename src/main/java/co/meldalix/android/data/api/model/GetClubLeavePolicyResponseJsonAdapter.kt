/*
 * Reads and writes GetClubLeavePolicyResponse as a JSON object with a single policy string, using
 * a String adapter from the supplied Moshi. The class has no defaulted parameter, so fromJson
 * always calls the constructor directly, with no mask and no reflection.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetClubLeavePolicyResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetClubLeavePolicyResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "policy",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "policy",
        )

    override fun toString(): String = "GeneratedJsonAdapter(GetClubLeavePolicyResponse)"

    override fun fromJson(reader: JsonReader): GetClubLeavePolicyResponse {
        reader.beginObject()
        var policy: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than policy are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails here, and a missing key fails at construction through
                    // missingProperty. Either way, a parsed response always has a non-null policy,
                    // and a repeated key keeps the last value.
                    policy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "policy",
                        "policy",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        return GetClubLeavePolicyResponse(
            policy = policy ?: throw Util.missingProperty("policy", "policy", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GetClubLeavePolicyResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("policy")
        stringAdapter.toJson(
            writer,
            value_.policy,
        )
        writer.endObject()
    }
}
