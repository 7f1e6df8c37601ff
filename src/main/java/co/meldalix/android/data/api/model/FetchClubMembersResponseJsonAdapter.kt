/*
 * Reads and writes FetchClubMembersResponse as a JSON object with "nextCursor", "totalCount" and
 * "list", each handled by an adapter taken from Moshi. fromJson throws if totalCount or list is
 * JSON null or absent, while nextCursor may be null or missing. A bit mask records whether
 * nextCursor was given. If it was, the primary constructor is used; if not, a cached synthetic
 * constructor applies the Kotlin default.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FetchClubMembersResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchClubMembersResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nextCursor", "totalCount",
      "list")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nextCursor")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "totalCount")

  private val listOfClubMemberPayloadAdapter: JsonAdapter<List<ClubMemberPayload>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ClubMemberPayload::class.java),
      emptySet(), "list")

  @Volatile
  private var constructorRef: Constructor<FetchClubMembersResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FetchClubMembersResponse)"

  override fun fromJson(reader: JsonReader): FetchClubMembersResponse {
    reader.beginObject()
    var nextCursor: String? = null
    var totalCount: Int? = null
    var list: List<ClubMemberPayload>? = null
    // Bit 0x1 stands for nextCursor, the only parameter with a default, and it is cleared whenever
    // that name appears, even with a null value.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          nextCursor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        // A JSON null here throws at once, while an absent name throws only after the object ends,
        // through missingProperty.
        1 -> totalCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalCount", "totalCount", reader)
        2 -> list = listOfClubMemberPayloadAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("list", "list", reader)
        -1 -> {
          // selectName returns -1 without consuming an unknown name, so both the name and its
          // value are skipped and extra fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0x1.inv().toInt()) {
      return FetchClubMembersResponse(
        nextCursor = nextCursor,
        totalCount = totalCount ?: throw Util.missingProperty("totalCount", "totalCount", reader),
        list = list ?: throw Util.missingProperty("list", "list", reader)
      )
    }
    // The parameter types follow the synthetic constructor: the three properties, then the int
    // mask and the marker, which is passed as null below.
    val localConstructor: Constructor<FetchClubMembersResponse> = this.constructorRef ?:
        FetchClubMembersResponse::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        nextCursor,
        totalCount ?: throw Util.missingProperty("totalCount", "totalCount", reader),
        list ?: throw Util.missingProperty("list", "list", reader),
        mask0,
        null
    )
  }

  /**
   * A null value_ is rejected, so writing a nullable value needs nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: FetchClubMembersResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nextCursor")
    nullableStringAdapter.toJson(writer, value_.nextCursor)
    writer.name("totalCount")
    intAdapter.toJson(writer, value_.totalCount)
    writer.name("list")
    listOfClubMemberPayloadAdapter.toJson(writer, value_.list)
    writer.endObject()
  }
}
