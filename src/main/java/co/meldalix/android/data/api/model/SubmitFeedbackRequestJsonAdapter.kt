/*
 * Converts a SubmitFeedbackRequest to and from a JSON object with one string member, "feedback",
 * and passes the string itself to an adapter taken from the supplied Moshi. Reading walks the
 * object's names, keeps the last "feedback" value it sees and ignores other names, then builds the
 * request once the object closes.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubmitFeedbackRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubmitFeedbackRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("feedback")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "feedback")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SubmitFeedbackRequest").append(')') }

  public override fun fromJson(reader: JsonReader): SubmitFeedbackRequest {
    var feedback: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "feedback", its position in options, and -1 for any other name.
      when(reader.selectName(options)) {
        0 -> feedback = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("feedback", "feedback", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "feedback" fails here, after endObject, while an explicit null has already failed
    // inside the loop.
    return SubmitFeedbackRequest(
        feedback = feedback ?: throw Util.missingProperty("feedback", "feedback", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubmitFeedbackRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feedback")
    stringAdapter.toJson(writer, value_.feedback)
    writer.endObject()
  }
}
