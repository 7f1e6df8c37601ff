/*
 * Converts SubscriptionBadgeResponse to and from a JSON object whose only member, "image", is a
 * nested object handled by the MediaPayload adapter from Moshi. fromJson skips unknown names, lets
 * a later "image" replace an earlier one, and builds the response after endObject. It throws for a
 * missing or null image, and toJson writes the single member.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubscriptionBadgeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionBadgeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image")

  private val mediaPayloadAdapter: JsonAdapter<MediaPayload> = moshi.adapter(MediaPayload::class.java,
      emptySet(), "image")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SubscriptionBadgeResponse").append(')') }

  public override fun fromJson(reader: JsonReader): SubscriptionBadgeResponse {
    var image: MediaPayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        // An explicit "image": null makes the payload adapter return null, which is rejected here
        // because the property is non-null.
        0 -> image = mediaPayloadAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("image", "image", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubscriptionBadgeResponse(
        image = image ?: throw Util.missingProperty("image", "image", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubscriptionBadgeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    mediaPayloadAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
