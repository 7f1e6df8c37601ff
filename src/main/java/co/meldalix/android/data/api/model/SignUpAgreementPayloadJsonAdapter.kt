/*
 * Converts a SignUpAgreementPayload to and from a JSON object with the boolean keys terms, privacy
 * and marketing. Reading walks the object once. It matches each key by its index in the options
 * table and decodes each value through one shared boolean adapter. The payload is built only after
 * the object is fully consumed. All three keys must be present and non-null on read. Writing
 * always emits the three keys in the same fixed order.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SignUpAgreementPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignUpAgreementPayload>() {
  /**
   * The key order here fixes the indices 0, 1 and 2 that the when branches in fromJson depend on,
   * so reordering these names means reordering the branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("terms", "privacy", "marketing")

  /**
   * The three fields share one adapter because all of them are primitive booleans.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "terms")

  public override fun toString(): String = "GeneratedJsonAdapter(${"SignUpAgreementPayload"})"

  public override fun fromJson(reader: JsonReader): SignUpAgreementPayload {
    var terms: Boolean? = null
    var privacy: Boolean? = null
    var marketing: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          terms = booleanAdapter.fromJson(reader)
          // An explicit JSON null fails at once with the reader's path, which is different from a
          // key that never appears.
          if (terms == null) {
            throw Util.unexpectedNull("terms", "terms", reader)
          }
        }
        1 -> {
          privacy = booleanAdapter.fromJson(reader)
          if (privacy == null) {
            throw Util.unexpectedNull("privacy", "privacy", reader)
          }
        }
        2 -> {
          marketing = booleanAdapter.fromJson(reader)
          if (marketing == null) {
            throw Util.unexpectedNull("marketing", "marketing", reader)
          }
        }
        -1 -> {
          // An unknown key selects -1. Skipping both the name and its value keeps the reader on
          // the next key, so extra server fields do not break the read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so they catch only keys that never appeared. For example,
    // {"terms":true,"privacy":false} fails here on marketing.
    if ((terms == null)) {
      throw Util.missingProperty("terms", "terms", reader)
    }
    val termsFinal = terms
    if ((privacy == null)) {
      throw Util.missingProperty("privacy", "privacy", reader)
    }
    val privacyFinal = privacy
    if ((marketing == null)) {
      throw Util.missingProperty("marketing", "marketing", reader)
    }
    val marketingFinal = marketing
    return SignUpAgreementPayload(
      terms = termsFinal,
      privacy = privacyFinal,
      marketing = marketingFinal,
    )
  }

  /**
   * Null is refused rather than written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: SignUpAgreementPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("terms")
    booleanAdapter.toJson(writer, value_.terms)
    writer.name("privacy")
    booleanAdapter.toJson(writer, value_.privacy)
    writer.name("marketing")
    booleanAdapter.toJson(writer, value_.marketing)
    writer.endObject()
  }
}
