/*
 * Converts between JSON objects and FetchClubInfoResponse using Moshi, passing the "clubInfo" and
 * "me" values to adapters taken from the Moshi instance. fromJson reads names in any order and
 * records in a bit mask whether "me" appeared. If it did, the primary constructor builds the
 * result; if not, a cached reflective defaults constructor does. toJson writes both fields back in
 * a fixed order.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FetchClubInfoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchClubInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clubInfo", "me")

  private val clubInfoResponseAdapter: JsonAdapter<ClubInfoResponse> =
      moshi.adapter(ClubInfoResponse::class.java, emptySet(), "clubInfo")

  private val nullableClubMemberPayloadAdapter: JsonAdapter<ClubMemberPayload?> =
      moshi.adapter(ClubMemberPayload::class.java, emptySet(), "me")

  @Volatile
  private var constructorRef: Constructor<FetchClubInfoResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FetchClubInfoResponse)"

  override fun fromJson(reader: JsonReader): FetchClubInfoResponse {
    reader.beginObject()
    var clubInfo: ClubInfoResponse? = null
    var me: ClubMemberPayload? = null
    // Every bit starts set, and clearing bit 0x2 marks that "me" was present, even as JSON null,
    // so its declared default must not be used.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> clubInfo = clubInfoResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("clubInfo", "clubInfo", reader)
        1 -> {
          me = nullableClubMemberPayloadAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"clubInfo":{...}} leaves mask0 at -1, which differs from -3 (0x2.inv()), so
    // control falls through to the defaults constructor, which fills "me" from its declared
    // default.
    if (mask0 == 0x2.inv().toInt()) {
      return FetchClubInfoResponse(
        clubInfo = clubInfo ?: throw Util.missingProperty("clubInfo", "clubInfo", reader),
        me = me
      )
    }
    // The constructor is looked up once and stored; concurrent first calls may each look it up,
    // and the last write is kept.
    val localConstructor: Constructor<FetchClubInfoResponse> = this.constructorRef ?:
        FetchClubInfoResponse::class.java.getDeclaredConstructor(ClubInfoResponse::class.java,
        ClubMemberPayload::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
        clubInfo ?: throw Util.missingProperty("clubInfo", "clubInfo", reader),
        me,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: FetchClubInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clubInfo")
    clubInfoResponseAdapter.toJson(writer, value_.clubInfo)
    writer.name("me")
    nullableClubMemberPayloadAdapter.toJson(writer, value_.me)
    writer.endObject()
  }
}
