/*
 * Converts GoogleSignUpRequest to and from a JSON object with idToken, platform and agreement.
 * fromJson accepts keys in any order and skips unknown ones. idToken is required, platform must
 * not be null when present, and agreement may be null. A bit mask tracks which of the two
 * defaultable keys appeared and picks between the plain constructor and a reflective one that
 * fills in defaults. toJson writes all three keys, with agreement as JSON null when absent.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoogleSignUpRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GoogleSignUpRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("idToken", "platform",
        "agreement")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "idToken"
    )

    private val nullableSignUpAgreementPayloadAdapter: JsonAdapter<SignUpAgreementPayload?> =
        moshi.adapter(SignUpAgreementPayload::class.java, emptySet(),
            "agreement")

    /**
     * Cached after the first reflective lookup; it is volatile so that other threads see the
     * stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<GoogleSignUpRequest>? = null

    override fun fromJson(reader: JsonReader): GoogleSignUpRequest {
        var idToken: String? = null
        var platform: String? = null
        var agreement: SignUpAgreementPayload? = null
        // Bit 1 stands for platform and bit 2 for agreement; a set bit tells the reflective
        // constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    idToken = stringAdapter.fromJson(reader)
                    if (idToken == null) {
                        throw Util.unexpectedNull(
                            "idToken",
                            "idToken", reader
                        )
                    }
                }
                1 -> {
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull(
                            "platform",
                            "platform", reader
                        )
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    agreement = nullableSignUpAgreementPayloadAdapter.fromJson(reader)
                    // This bit is cleared even when the value is JSON null, so an explicit null is
                    // passed as given rather than taken as the default.
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, so this branch needs both the platform and
        // agreement keys to be present. A body with only idToken leaves the mask at -1 and goes to
        // the reflective path.
        if (mask0 == 0xfffffff9.toInt()) {
            return GoogleSignUpRequest(
                idToken = idToken ?: throw Util.missingProperty("idToken", "idToken",
                    reader),
                platform = platform!!,
                agreement = agreement
            )
        } else {
            val localConstructor: Constructor<GoogleSignUpRequest> = constructorRef
                ?: GoogleSignUpRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, SignUpAgreementPayload::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            return localConstructor.newInstance(
                idToken
                    ?: throw Util.missingProperty("idToken", "idToken", reader),
                platform,
                agreement,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GoogleSignUpRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idToken")
        stringAdapter.toJson(writer, value_.idToken)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("agreement")
        nullableSignUpAgreementPayloadAdapter.toJson(writer, value_.agreement)
        writer.endObject()
    }

    /**
     * 41 is the exact length of the text built below: 21 characters for the prefix, 19 for the
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GoogleSignUpRequest").append(')')
    }
}
