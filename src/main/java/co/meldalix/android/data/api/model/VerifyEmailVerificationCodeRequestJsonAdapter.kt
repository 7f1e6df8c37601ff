/*
 * Converts VerifyEmailVerificationCodeRequest to and from a JSON object holding three required
 * strings: "email", "verifyId" and "verifyCode". fromJson accepts the keys in any order and skips
 * unknown ones, then throws if any of the three is absent. toJson writes all three in a fixed
 * order and refuses a null payload.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [co.meldalix.android.data.api.model.VerifyEmailVerificationCodeRequest].
 */
class VerifyEmailVerificationCodeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VerifyEmailVerificationCodeRequest>() {
    /**
     * Position in this list is the index selectName returns, matching branches 0, 1 and 2 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "verifyId", "verifyCode")
    /**
     * One non-null string adapter serves all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )
    override fun toString(): String {
        return buildString(56) {
            append("GeneratedJsonAdapter(").append("VerifyEmailVerificationCodeRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): VerifyEmailVerificationCodeRequest {
        var email: String? = null
        var verifyId: String? = null
        var verifyCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here; if a key repeats, its last value wins.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> verifyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verifyId", "verifyId", reader)
                2 -> verifyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verifyCode", "verifyCode", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was never seen leaves its local null, so missing-property errors are checked
        // in field order, with email first.
        return VerifyEmailVerificationCodeRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            verifyId = verifyId ?: throw Util.missingProperty("verifyId", "verifyId", reader),
            verifyCode = verifyCode ?: throw Util.missingProperty("verifyCode", "verifyCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VerifyEmailVerificationCodeRequest?) {
        // Null payloads must go through nullSafe instead of being written here.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("verifyId")
        stringAdapter.toJson(writer, value.verifyId)
        writer.name("verifyCode")
        stringAdapter.toJson(writer, value.verifyCode)
        writer.endObject()
    }
}
