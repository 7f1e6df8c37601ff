/*
 * Converts UpdateClubProfileRequest to and from a JSON object with the keys clubId, nickname and
 * profileImage. fromJson collects the keys into locals and tracks the keys it saw that have
 * defaults in a bit mask. It then uses the plain constructor when both were present, and otherwise
 * the reflective defaults constructor cached in constructorRef. toJson always writes all three
 * keys.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateClubProfileRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateClubProfileRequest>() {
  /**
   * The order here must match the branch numbers 0 to 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("clubId", "nickname",
      "profileImage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clubId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nickname")

  private val nullableUploadedFileUpdateActionPayloadAdapter:
      JsonAdapter<UploadedFileUpdateActionPayload?> =
      moshi.adapter(UploadedFileUpdateActionPayload::class.java, emptySet(), "profileImage")

  @Volatile
  private var constructorRef: Constructor<UpdateClubProfileRequest>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UpdateClubProfileRequest").append(')') }

  override fun fromJson(reader: JsonReader): UpdateClubProfileRequest {
    var clubId: String? = null
    var nickname: String? = null
    var profileImage: UploadedFileUpdateActionPayload? = null
    // Bit 1 stands for nickname and bit 2 for profileImage. A bit that is still set after the loop
    // means the key was absent and its default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            clubId = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("clubId", "clubId", reader)
        }
        1 -> {
            nickname = nullableStringAdapter.fromJson(reader)
            // Clearing the bit even for JSON null keeps an explicit null instead of the default.
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            profileImage = nullableUploadedFileUpdateActionPayloadAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 means bits 1 and 2 are both cleared. For example, a body with only clubId leaves
    // the mask at -1 and goes to the defaults constructor.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UpdateClubProfileRequest(
          clubId = clubId ?: throw Util.missingProperty("clubId", "clubId", reader),
          nickname = nickname,
          profileImage = profileImage
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UpdateClubProfileRequest> =
          this.constructorRef ?:
          UpdateClubProfileRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, UploadedFileUpdateActionPayload::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Caching spares later reads the reflective lookup.
              this.constructorRef = it }
      // The mask tells the synthetic constructor which of nickname and profileImage to default,
      // and the marker argument is always null.
      return localConstructor.newInstance(
          clubId ?: throw Util.missingProperty("clubId", "clubId", reader),
          nickname,
          profileImage,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpdateClubProfileRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clubId")
    stringAdapter.toJson(writer, value_.clubId)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value_.nickname)
    writer.name("profileImage")
    nullableUploadedFileUpdateActionPayloadAdapter.toJson(writer, value_.profileImage)
    writer.endObject()
  }
}
