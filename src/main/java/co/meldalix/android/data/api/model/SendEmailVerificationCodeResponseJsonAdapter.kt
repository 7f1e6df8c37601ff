/*
 * Reads and writes SendEmailVerificationCodeResponse as a JSON object with one "verifyId" string.
 * fromJson matches each key against options, hands the value to stringAdapter, and discards
 * unknown keys with their values, so extra fields are tolerated. After endObject it requires that
 * verifyId was seen. toJson emits the same single key.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendEmailVerificationCodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SendEmailVerificationCodeResponse>()
        {
    private val options: JsonReader.Options = JsonReader.Options.of("verifyId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "verifyId")

    /**
     * Capacity 55 is the exact result length: 21 prefix characters, then 33 for the type name and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("SendEmailVerificationCodeResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SendEmailVerificationCodeResponse  {
        var verifyId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->  verifyId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("verifyId", "verifyId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here with verifyId still null means the key never appeared, which is reported
        // as a missing property.
        return SendEmailVerificationCodeResponse( verifyId
            ?: throw Util.missingProperty("verifyId", "verifyId", reader))
    }

    override fun toJson(writer: JsonWriter, value: SendEmailVerificationCodeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("verifyId")
        stringAdapter.toJson(writer, value.verifyId)
        writer.endObject()
    }
}
