/*
 * Maps SubscribeTierRequest to and from a JSON object with a single "tierId" string member, and
 * hands the string to an adapter taken from the supplied Moshi. fromJson scans the object's names,
 * skips unknown ones and builds the request only after endObject. A missing or null tierId
 * therefore surfaces as a JsonDataException rather than as a partly built object.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubscribeTierRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscribeTierRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tierId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tierId")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SubscribeTierRequest").append(')') }

  public override fun fromJson(reader: JsonReader): SubscribeTierRequest {
    var tierId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        // A repeated "tierId" name overwrites the earlier value, so the last one wins.
        0 -> tierId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tierId", "tierId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubscribeTierRequest(
        tierId = tierId ?: throw Util.missingProperty("tierId", "tierId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubscribeTierRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The name must be written before the value, because JsonWriter rejects a value with no name
    // inside an object.
    writer.name("tierId")
    stringAdapter.toJson(writer, value_.tierId)
    writer.endObject()
  }
}
