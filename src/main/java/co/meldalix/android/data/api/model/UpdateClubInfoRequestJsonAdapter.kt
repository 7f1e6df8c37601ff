/*
 * Converts UpdateClubInfoRequest to and from a JSON object with the keys clubId, name,
 * description, profileImage and wallPaperImage. fromJson reads the keys in any order into local
 * variables and records in a bit mask which of the keys with defaults it saw. It then calls the
 * normal constructor, or the Kotlin synthetic defaults constructor, which is found by reflection
 * and cached in constructorRef. toJson writes all five keys in a fixed order.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateClubInfoRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateClubInfoRequest>() {
  /**
   * selectName returns an index into this list, so the when branches in fromJson depend on this
   * exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "clubId", "name", "description", "profileImage", "wallPaperImage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clubId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableUploadedFileUpdateActionPayloadAdapter:
      JsonAdapter<UploadedFileUpdateActionPayload?> =
      moshi.adapter(UploadedFileUpdateActionPayload::class.java, emptySet(), "profileImage")

  @Volatile
  private var constructorRef: Constructor<UpdateClubInfoRequest>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UpdateClubInfoRequest").append(')') }

  override fun fromJson(reader: JsonReader): UpdateClubInfoRequest {
    var clubId: String? = null
    var name: String? = null
    var description: String? = null
    var profileImage: UploadedFileUpdateActionPayload? = null
    var wallPaperImage: UploadedFileUpdateActionPayload? = null
    // Starts with every bit set. Bits 1 to 4 are cleared as name, description, profileImage and
    // wallPaperImage appear, and any bit still set tells the defaults constructor to use that
    // parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for clubId fails here, while a missing clubId fails after the loop.
            clubId = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("clubId", "clubId", reader)
        }
        1 -> {
            name = nullableStringAdapter.fromJson(reader)
            // The bit is cleared even when the value is JSON null, so an explicit null replaces
            // the default.
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            description = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            profileImage = nullableUploadedFileUpdateActionPayloadAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            wallPaperImage = nullableUploadedFileUpdateActionPayloadAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe1 has exactly bits 1 to 4 cleared, so all four keys with defaults were present. For
    // example, a body with only clubId and name leaves 0xfffffffd and takes the reflective path.
    if (mask0 == 0xffffffe1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UpdateClubInfoRequest(
          clubId = clubId ?: throw Util.missingProperty("clubId", "clubId", reader),
          name = name,
          description = description,
          profileImage = profileImage,
          wallPaperImage = wallPaperImage
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UpdateClubInfoRequest> =
          this.constructorRef ?:
          UpdateClubInfoRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, UploadedFileUpdateActionPayload::class.java,
              UploadedFileUpdateActionPayload::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // In that example, bits 2, 3 and 4 stay set, so description, profileImage and wallPaperImage
      // receive their defaults.
      return localConstructor.newInstance(
          clubId ?: throw Util.missingProperty("clubId", "clubId", reader),
          name,
          description,
          profileImage,
          wallPaperImage,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpdateClubInfoRequest?) {
    // Callers that need null support must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clubId")
    stringAdapter.toJson(writer, value_.clubId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("profileImage")
    nullableUploadedFileUpdateActionPayloadAdapter.toJson(writer, value_.profileImage)
    writer.name("wallPaperImage")
    nullableUploadedFileUpdateActionPayloadAdapter.toJson(writer, value_.wallPaperImage)
    writer.endObject()
  }
}
