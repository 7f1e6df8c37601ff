/*
 * Converts UpdateClubInfoResponse to and from a JSON object with the single key clubInfo, whose
 * value goes through the ClubInfoResponse adapter obtained from Moshi. clubInfo has no default, so
 * there is no mask or reflective constructor. The object is always built directly once the whole
 * object has been read.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateClubInfoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateClubInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clubInfo")

  private val clubInfoResponseAdapter: JsonAdapter<ClubInfoResponse> =
      moshi.adapter(ClubInfoResponse::class.java, emptySet(), "clubInfo")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UpdateClubInfoResponse").append(')') }

  override fun fromJson(reader: JsonReader): UpdateClubInfoResponse {
    var clubInfo: ClubInfoResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, and unknown keys are skipped without affecting the
        // result.
        0 -> clubInfo = clubInfoResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("clubInfo", "clubInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing clubInfo throws instead of producing a partial response.
    return UpdateClubInfoResponse(
        clubInfo = clubInfo ?: throw Util.missingProperty("clubInfo", "clubInfo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateClubInfoResponse?) {
    // A null value is rejected, so nullable use needs nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clubInfo")
    clubInfoResponseAdapter.toJson(writer, value_.clubInfo)
    writer.endObject()
  }
}
