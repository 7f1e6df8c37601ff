/*
 * Converts EmailAccountLinkConfirmRequest to and from JSON with Moshi. fromJson walks the object's
 * keys and hands each known value to a delegate adapter built in the constructor. A bit mask
 * records whether platform was read, and it decides between the class's plain constructor and its
 * defaulting constructor, which is looked up once and cached. toJson writes all six fields in a
 * fixed order.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmailAccountLinkConfirmRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmailAccountLinkConfirmRequest>() {
    /**
     * The positions of these keys are the indexes that selectName returns, so the order must match
     * branches 0 to 5 in fromJson.
     */
    private val options = JsonReader.Options.of(
        "platform",
        "email",
        "emailVerifyId",
        "password",
        "agreement",
        "linkingAccounts",
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "platform")
    private val signUpAgreementPayloadAdapter = moshi.adapter<SignUpAgreementPayload>(SignUpAgreementPayload::class.java, emptySet(), "agreement")
    /**
     * The element type is passed as a parameterized List type so that Moshi can choose the
     * LinkableAccountPayload adapter for each element.
     */
    private val listOfLinkableAccountPayloadAdapter = moshi.adapter<List<LinkableAccountPayload>>(
        Types.newParameterizedType(List::class.java, LinkableAccountPayload::class.java),
        emptySet(),
        "linkingAccounts",
    )

    @Volatile
    private var constructorRef: Constructor<EmailAccountLinkConfirmRequest>? = null

    override fun fromJson(reader: JsonReader): EmailAccountLinkConfirmRequest {
        var platform: String? = null
        var email: String? = null
        var emailVerifyId: String? = null
        var password: String? = null
        var agreement: SignUpAgreementPayload? = null
        var linkingAccounts: List<LinkableAccountPayload>? = null
        // Every bit starts set, which means "use the default". Reading platform clears bit 0.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null that is present throws unexpectedNull at once, naming the field.
                    platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                    // A cleared bit marks a parameter that was read instead of defaulted
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)

                2 -> emailVerifyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailVerifyId", "emailVerifyId", reader)

                3 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)

                4 -> agreement = signUpAgreementPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreement", "agreement", reader)

                5 -> linkingAccounts = listOfLinkableAccountPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkingAccounts", "linkingAccounts", reader)
            }
        }
        reader.endObject()
        // -2 is -1 with only bit 0 cleared, so platform was read and the plain constructor runs.
        // The !! cannot fail, because bit 0 is cleared only after platform has been set.
        if (mask == -2) {
            return EmailAccountLinkConfirmRequest(
                platform = platform!!,
                email = email ?: throw Util.missingProperty("email", "email", reader),
                emailVerifyId = emailVerifyId ?: throw Util.missingProperty("emailVerifyId", "emailVerifyId", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader),
                agreement = agreement ?: throw Util.missingProperty("agreement", "agreement", reader),
                linkingAccounts = linkingAccounts ?: throw Util.missingProperty("linkingAccounts", "linkingAccounts", reader),
            )
        } else {
            // Otherwise platform was absent. Kotlin's synthetic constructor takes the field
            // values, an Int mask and a marker, and fills in the declared default wherever a mask
            // bit is set. For example, mask -1 leaves bit 0 set, so platform gets its default and
            // the null passed for it is ignored.
            val localConstructor = constructorRef ?: EmailAccountLinkConfirmRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                SignUpAgreementPayload::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // The other five fields are still checked, so a missing one throws missingProperty
            // before any instance is built.
            return localConstructor.newInstance(
                platform,
                email ?: throw Util.missingProperty("email", "email", reader),
                emailVerifyId ?: throw Util.missingProperty("emailVerifyId", "emailVerifyId", reader),
                password ?: throw Util.missingProperty("password", "password", reader),
                agreement ?: throw Util.missingProperty("agreement", "agreement", reader),
                linkingAccounts ?: throw Util.missingProperty("linkingAccounts", "linkingAccounts", reader),
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EmailAccountLinkConfirmRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are always written in the same order, and nested values go through their own
        // adapters.
        writer.beginObject()
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("emailVerifyId")
        stringAdapter.toJson(writer, value_.emailVerifyId)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("agreement")
        signUpAgreementPayloadAdapter.toJson(writer, value_.agreement)
        writer.name("linkingAccounts")
        listOfLinkableAccountPayloadAdapter.toJson(writer, value_.linkingAccounts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EmailAccountLinkConfirmRequest)"
}
