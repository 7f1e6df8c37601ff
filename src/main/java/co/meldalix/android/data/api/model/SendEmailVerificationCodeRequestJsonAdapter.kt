/*
 * Converts SendEmailVerificationCodeRequest to and from a JSON object holding one "email" string.
 * fromJson walks the object's keys, matches them against options, passes the matched value to
 * stringAdapter and skips every other key. toJson writes the single field back. A null or absent
 * email fails the read instead of building an object.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendEmailVerificationCodeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SendEmailVerificationCodeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )

    /**
     * The capacity 54 is the exact length of the result: 21 characters of prefix, 32 of type name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("SendEmailVerificationCodeRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): SendEmailVerificationCodeRequest {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for email throws here, and if the key repeats, the last value
                    // wins.
                    email = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SendEmailVerificationCodeRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SendEmailVerificationCodeRequest?) {
        if (value == null) {
            // A null request is rejected; callers needing null output must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        this.stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
