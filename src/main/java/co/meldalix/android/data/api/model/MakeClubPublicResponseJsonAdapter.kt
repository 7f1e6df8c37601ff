/*
 * Reads and writes MakeClubPublicResponse as a JSON object whose only key, clubInfo, holds a
 * nested object. That nested object is handled by whatever adapter Moshi supplies for
 * ClubInfoResponse. Parsing fails with an unexpected-null error when clubInfo is JSON null, and
 * with a missing-property error when the key never appears. Other keys are skipped.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter for [MakeClubPublicResponse] in [MakeClubPublicResponse.kt].
 */
class MakeClubPublicResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MakeClubPublicResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clubInfo")

  /**
   * Requested from Moshi once, when this adapter is constructed, so the nested adapter is resolved
   * before any parse.
   */
  private val clubInfoResponseAdapter: JsonAdapter<ClubInfoResponse> =
      moshi.adapter(ClubInfoResponse::class.java, emptySet(), "clubInfo")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MakeClubPublicResponse").append(')') }

  override fun fromJson(reader: JsonReader): MakeClubPublicResponse {
    var clubInfo: ClubInfoResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated clubInfo key is parsed again and replaces the earlier result.
        0 -> {
          // clubInfo
          clubInfo = clubInfoResponseAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("clubInfo", "clubInfo", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MakeClubPublicResponse(
        clubInfo = clubInfo ?: throw Util.missingProperty("clubInfo", "clubInfo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MakeClubPublicResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clubInfo")
    // The nested object is written by the same writer, so its fields appear inside the clubInfo
    // value.
    clubInfoResponseAdapter.toJson(writer, value.clubInfo)
    writer.endObject()
  }
}
