/*
 * Converts ResetPasswordEmailRequest to and from a JSON object whose only key is "email". fromJson
 * reads the object into a local, rejects a null or missing email, and then builds the request.
 * toJson writes the same single key. The string itself is read and written by an adapter taken
 * from the Moshi instance passed in.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetPasswordEmailRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ResetPasswordEmailRequest>() {
  /**
   * selectName returns 0 for "email" and -1 for any other key, which the when in fromJson maps to
   * its branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ResetPasswordEmailRequest").append(')') }

  override fun fromJson(reader: JsonReader): ResetPasswordEmailRequest {
    // The value stays null until the key is seen, so null after the loop means "email" was absent.
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here, not later, so the error names the null value rather
          // than a missing key.
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"other":1} skips "other", leaves email null, and throws missingProperty.
    return ResetPasswordEmailRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResetPasswordEmailRequest?) {
    if (value_ == null) {
      // A null request is rejected; callers that must write null need the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
