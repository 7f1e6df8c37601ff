/*
 * Converts JSON objects to and from EmailSignUpRequest with Moshi. fromJson reads the five named
 * fields in any order and skips unknown names, then builds the object; toJson writes the same
 * fields back. A bit mask records whether platform was read, and that decides whether its Kotlin
 * default has to be applied.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmailSignUpRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EmailSignUpRequest>() {

  /**
   * Order matters here: selectName returns the index into this list, so in the when below 0 is
   * platform and 4 is agreement.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("platform", "email",
      "emailVerifyId", "password", "agreement")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "platform")

  private val signUpAgreementPayloadAdapter: JsonAdapter<SignUpAgreementPayload> =
      moshi.adapter(SignUpAgreementPayload::class.java, emptySet(), "agreement")

  @Volatile
  private var constructorRef: Constructor<EmailSignUpRequest>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EmailSignUpRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): EmailSignUpRequest {
    var platform: String? = null
    var email: String? = null
    var emailVerifyId: String? = null
    var password: String? = null
    var agreement: SignUpAgreementPayload? = null
    // All bits start set, and reading platform clears bit 0, so -1 means platform was absent and
    // -2 means it was present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          platform = stringAdapter.fromJson(reader)
          // A JSON null for platform fails here, while a platform that is missing entirely is
          // allowed and falls back to its default.
          if (platform == null) {
            throw Util.unexpectedNull("platform", "platform", reader)
          }
          mask0 = mask0 and 1.inv()
        }
        // These four fields fail here on a JSON null, and if absent they fail later with
        // missingProperty.
        1 -> email = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("email", "email", reader)
        2 -> emailVerifyId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("emailVerifyId", "emailVerifyId", reader)
        3 -> password = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("password", "password", reader)
        4 -> agreement = signUpAgreementPayloadAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("agreement", "agreement", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only platform is tracked, so -2 means nothing needs a default and the plain constructor is
    // called; the cast holds because bit 0 is cleared only after a non-null check.
    if (mask0 == -2) {
      @Suppress("UNCHECKED_CAST")
      return EmailSignUpRequest(
        platform = platform as String,
        email = email ?: throw Util.missingProperty("email", "email", reader),
        emailVerifyId = emailVerifyId ?: throw Util.missingProperty("emailVerifyId",
            "emailVerifyId", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        agreement = agreement ?: throw Util.missingProperty("agreement", "agreement", reader)
      )
    } else {
      // Otherwise the synthetic constructor gets the mask and a marker, and since bit 0 is still
      // set it substitutes platform's default for the null passed.
      val localConstructor: Constructor<EmailSignUpRequest> =
          this.constructorRef ?:
          EmailSignUpRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java,
          SignUpAgreementPayload::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          platform,
          email ?: throw Util.missingProperty("email", "email", reader),
          emailVerifyId ?: throw Util.missingProperty("emailVerifyId", "emailVerifyId", reader),
          password ?: throw Util.missingProperty("password", "password", reader),
          agreement ?: throw Util.missingProperty("agreement", "agreement", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EmailSignUpRequest?) {
    // Null values are rejected rather than written; wrap this adapter with nullSafe to allow them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
    writer.endObject()
  }
}
