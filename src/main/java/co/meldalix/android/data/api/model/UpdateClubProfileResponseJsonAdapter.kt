/*
 * Reads and writes UpdateClubProfileResponse as a JSON object whose only known key is "me". The
 * nested value is handed to Moshi's adapter for ClubMemberPayload. fromJson skips unknown keys and
 * fails if "me" is absent or null, while toJson always writes the "me" key.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateClubProfileResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateClubProfileResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("me")

  private val clubMemberPayloadAdapter: JsonAdapter<ClubMemberPayload> =
      moshi.adapter(ClubMemberPayload::class.java, emptySet(), "me")

  /**
   * The capacity of 47 equals the length of the built text, so the buffer never grows.
   */
  public override fun toString(): String = buildString(
      47) {
      append("GeneratedJsonAdapter(").append("UpdateClubProfileResponse").append(')')
      }

  public override fun fromJson(reader: JsonReader): UpdateClubProfileResponse {
    var meRaw: ClubMemberPayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "me" throws here, before the missing-key check after the loop.
        0 -> meRaw = clubMemberPayloadAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("me", "me", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point without having seen "me" throws, so an empty object {} is rejected.
    return UpdateClubProfileResponse(
        me = meRaw ?: throw Util.missingProperty("me", "me", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateClubProfileResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("me")
    clubMemberPayloadAdapter.toJson(writer, value_.me)
    writer.endObject()
  }
}
