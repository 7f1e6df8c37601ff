/*
 * Reads and writes MakeClubPublicRequest as a JSON object holding one string, clubId, through
 * Moshi's String adapter. fromJson walks the object once and skips unknown keys. It builds the
 * request only after endObject, so a missing clubId fails there, while an explicit null fails as
 * soon as it is read.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter for [MakeClubPublicRequest] in [MakeClubPublicRequest.kt].
 */
class MakeClubPublicRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MakeClubPublicRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clubId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clubId")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("MakeClubPublicRequest").append(')') }

  override fun fromJson(reader: JsonReader): MakeClubPublicRequest {
    var clubId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If clubId appears more than once, the last value wins, because each occurrence
        // overwrites the variable.
        0 -> {
          // clubId
          clubId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clubId", "clubId",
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
    // An absent key is reported as an error here rather than producing a request with no id.
    return MakeClubPublicRequest(
        clubId = clubId ?: throw Util.missingProperty("clubId", "clubId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MakeClubPublicRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clubId")
    stringAdapter.toJson(writer, value.clubId)
    writer.endObject()
  }
}
