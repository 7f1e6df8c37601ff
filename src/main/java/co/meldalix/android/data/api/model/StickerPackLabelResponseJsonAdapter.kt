/*
 * Converts StickerPackLabelResponse to and from a JSON object whose keys memberOnlyLabel and
 * subscriberOnlyLabel are both required non-null booleans. The read loop fills nullable locals,
 * skips unknown keys, and builds the result only after endObject. Writing emits both keys in the
 * same order.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StickerPackLabelResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StickerPackLabelResponse>() {
  /**
   * Index 0 is memberOnlyLabel and index 1 is subscriberOnlyLabel, matching the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("memberOnlyLabel",
      "subscriberOnlyLabel")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "memberOnlyLabel")

  public override fun toString(): String = "GeneratedJsonAdapter(${"StickerPackLabelResponse"})"

  public override fun fromJson(reader: JsonReader): StickerPackLabelResponse {
    var memberOnlyLabel: Boolean? = null
    var subscriberOnlyLabel: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          memberOnlyLabel = booleanAdapter.fromJson(reader)
          // A JSON null fails immediately with the key's path instead of being treated like a
          // missing key.
          if ((memberOnlyLabel == null)) {
            throw Util.unexpectedNull("memberOnlyLabel", "memberOnlyLabel", reader)
          }
        }
        1 -> {
          subscriberOnlyLabel = booleanAdapter.fromJson(reader)
          if ((subscriberOnlyLabel == null)) {
            throw Util.unexpectedNull("subscriberOnlyLabel", "subscriberOnlyLabel", reader)
          }
        }
        -1 -> {
          // Skipping both the name and the value keeps the reader aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis throws report keys that never appeared. For example, {"memberOnlyLabel":true}
    // fails on subscriberOnlyLabel.
    return StickerPackLabelResponse(
      memberOnlyLabel = memberOnlyLabel ?:
          throw Util.missingProperty("memberOnlyLabel", "memberOnlyLabel", reader),
      subscriberOnlyLabel = subscriberOnlyLabel ?:
          throw Util.missingProperty("subscriberOnlyLabel", "subscriberOnlyLabel", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StickerPackLabelResponse?) {
    // Null input is refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memberOnlyLabel")
    booleanAdapter.toJson(writer, value_.memberOnlyLabel)
    writer.name("subscriberOnlyLabel")
    booleanAdapter.toJson(writer, value_.subscriberOnlyLabel)
    writer.endObject()
  }
}
