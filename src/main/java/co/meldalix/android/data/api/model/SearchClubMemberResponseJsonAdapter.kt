/*
 * Reads and writes SearchClubMemberResponse, where "list" is required and "nextCursor" may be null
 * or absent. fromJson gathers the fields in locals and uses a bit mask to record whether
 * nextCursor appeared. If it appeared, the primary constructor is called. Otherwise a synthetic
 * defaults constructor is called; it is looked up once by reflection and cached in constructorRef.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchClubMemberResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchClubMemberResponse>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("list", "nextCursor")

  private val listOfClubMemberPayloadAdapter: JsonAdapter<List<ClubMemberPayload>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ClubMemberPayload::class.java),
      emptySet(), "list")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nextCursor")

  /**
   * Volatile makes a stored constructor visible to other threads; simultaneous first calls may
   * each perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SearchClubMemberResponse>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SearchClubMemberResponse").append(')') }

  override fun fromJson(reader: JsonReader): SearchClubMemberResponse {
    var list: List<ClubMemberPayload>? = null
    var nextCursor: String? = null
    // All bits start set, meaning "use the default" for every parameter; bit 1 (value 2) belongs
    // to nextCursor, the second constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          list = listOfClubMemberPayloadAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("list", "list", reader)
        }
        1 -> {
          nextCursor = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null is passed as
          // given instead of taking the default.
          mask0 = mask0 and (2.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with only bit 1 cleared, so nextCursor was present and no default is
    // needed.
    if (mask0 == 0xfffffffd.toInt()) {
      return SearchClubMemberResponse(
          list = list ?: throw Util.missingProperty("list", "list", reader),
          nextCursor = nextCursor
      )
    }
    // The signature matches Kotlin's default-argument constructor: the declared parameters, an int
    // mask, and a marker type.
    val localConstructor: Constructor<SearchClubMemberResponse> = this.constructorRef ?:
        SearchClubMemberResponse::class.java.getDeclaredConstructor(List::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // When nextCursor is absent, mask0 is still -1, so the constructor supplies nextCursor's
    // default of null. The marker argument is passed as null.
    return localConstructor.newInstance(
        list ?: throw Util.missingProperty("list", "list", reader),
        nextCursor,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchClubMemberResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfClubMemberPayloadAdapter.toJson(writer, value_.list)
    writer.name("nextCursor")
    nullableStringAdapter.toJson(writer, value_.nextCursor)
    writer.endObject()
  }
}
