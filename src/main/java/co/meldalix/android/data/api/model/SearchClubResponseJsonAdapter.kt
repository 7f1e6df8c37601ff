/*
 * Reads and writes SearchClubResponse with a required "list", a nullable or absent "nextCursor",
 * and a required int stored in count but named "totalCount" in JSON. fromJson reads into nullable
 * locals and tracks only nextCursor in a mask, since it is the only parameter with a default. The
 * mask chooses between the primary constructor and a cached reflective defaults constructor.
 * toJson writes all three keys in declaration order.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchClubResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchClubResponse>() {
  /**
   * Index 2 is the JSON name "totalCount", not the property name count; the errors below report
   * both names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("list", "nextCursor", "totalCount")

  private val listOfClubInfoResponseAdapter: JsonAdapter<List<ClubInfoResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ClubInfoResponse::class.java),
      emptySet(), "list")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nextCursor")

  /**
   * The primitive int adapter cannot yield null, so a JSON null for totalCount surfaces through
   * unexpectedNull.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "count")

  @Volatile
  private var constructorRef: Constructor<SearchClubResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SearchClubResponse").append(')') }

  override fun fromJson(reader: JsonReader): SearchClubResponse {
    var list: List<ClubInfoResponse>? = null
    var nextCursor: String? = null
    // The value is boxed so that a missing key stays null and can be reported, rather than
    // silently becoming 0.
    var count: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          list = listOfClubInfoResponseAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("list", "list", reader)
        }
        1 -> {
          nextCursor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "totalCount",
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
    // The mask reaches this value only when nextCursor was read; list and count are still checked
    // for presence in both branches.
    if (mask0 == 0xfffffffd.toInt()) {
      return SearchClubResponse(
          list = list ?: throw Util.missingProperty("list", "list", reader),
          nextCursor = nextCursor,
          count = count ?: throw Util.missingProperty("count", "totalCount", reader)
      )
    }
    // The lookup lists three declared parameters (List, String, int), then the mask int and the
    // marker, matching the order of newInstance's arguments.
    val localConstructor: Constructor<SearchClubResponse> = this.constructorRef ?:
        SearchClubResponse::class.java.getDeclaredConstructor(List::class.java, String::class.java,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: {"list":[],"totalCount":5} leaves mask0 at -1, so nextCursor takes its default of
    // null and count is 5.
    return localConstructor.newInstance(
        list ?: throw Util.missingProperty("list", "list", reader),
        nextCursor,
        count ?: throw Util.missingProperty("count", "totalCount", reader),
        mask0,
        null,
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchClubResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfClubInfoResponseAdapter.toJson(writer, value_.list)
    writer.name("nextCursor")
    nullableStringAdapter.toJson(writer, value_.nextCursor)
    // The property count is written back under "totalCount", mirroring how fromJson reads it.
    writer.name("totalCount")
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
