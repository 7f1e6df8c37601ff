/*
 * Reads and writes StickerGroupResponse as JSON with the keys id, profileImage and clubId. id and
 * profileImage must be present and non-null, while clubId may be absent or null. fromJson records
 * in a bit mask whether clubId appeared. It then calls either the primary constructor or a
 * reflective constructor that lets the declared default fill clubId. That reflective constructor
 * is looked up once and kept in constructorRef.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StickerGroupResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StickerGroupResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "profileImage", "clubId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val imagePayloadSafeAdapter: JsonAdapter<ImagePayloadSafe> =
      moshi.adapter(ImagePayloadSafe::class.java, emptySet(), "profileImage")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "clubId")

  /**
   * Volatile makes a constructor cached by one thread visible to the others. Threads that race
   * here at worst each repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<StickerGroupResponse>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(${"StickerGroupResponse"})"

  public override fun fromJson(reader: JsonReader): StickerGroupResponse {
    var id: String? = null
    var profileImage: ImagePayloadSafe? = null
    var clubId: String? = null
    // Each set bit asks the constructor to use the default for that parameter, and bit 2 stands
    // for clubId, the third parameter. Starting at -1 sets every bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          if ((id == null)) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          profileImage = imagePayloadSafeAdapter.fromJson(reader)
          if ((profileImage == null)) {
            throw Util.unexpectedNull("profileImage", "profileImage", reader)
          }
        }
        2 -> {
          // The bit is cleared even when the value is JSON null, so an explicit null is kept
          // instead of being replaced by the default. For example, -1 and 4.inv() gives
          // 0xfffffffb, which is the value the check below compares against.
          mask0 = mask0 and 4.inv()
          clubId = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every optional field was present, so the primary constructor can be used directly
    return if (mask0 == 0xfffffffb.toInt()) {
      StickerGroupResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        profileImage = profileImage ?:
            throw Util.missingProperty("profileImage", "profileImage", reader),
        clubId = clubId,
      )
    } else {
      // This signature takes the three fields plus an Int mask and a marker, which is Kotlin's
      // form for a constructor with default arguments. While bit 2 is still set, the null passed
      // for clubId is ignored and its default is used.
      val localConstructor: Constructor<StickerGroupResponse> = this.constructorRef ?:
          StickerGroupResponse::class.java.getDeclaredConstructor(String::class.java,
          ImagePayloadSafe::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
              id ?: throw Util.missingProperty("id", "id", reader),
              profileImage ?: throw Util.missingProperty("profileImage", "profileImage", reader),
              clubId, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: StickerGroupResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // clubId is always written, as JSON null when absent.
    stringAdapter.toJson(writer, value_.id)
    writer.name("profileImage")
    imagePayloadSafeAdapter.toJson(writer, value_.profileImage)
    writer.name("clubId")
    nullableStringAdapter.toJson(writer, value_.clubId)
    writer.endObject()
  }
}
