/*
 * Converts EmailLoginRequest to and from a JSON object holding email and password with Moshi,
 * using one String adapter for both fields. Reading ignores unknown keys and accepts the two
 * fields in any order. Writing emits email, then password.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmailLoginRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmailLoginRequest>() {
    /**
     * Indexes 0 and 1 must match the branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "email",
        "password",
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): EmailLoginRequest {
        var email: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                // A value that is present but null throws unexpectedNull right away.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)

                1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
            }
        }
        reader.endObject()
        // No field has a default, so no mask is kept. Both values must have been read, or
        // missingProperty throws after the whole object has been consumed.
        return EmailLoginRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: EmailLoginRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EmailLoginRequest)"
}
