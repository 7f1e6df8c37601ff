/*
 * Converts UpdateDefaultProfileRequest to and from JSON using the optional keys nickname and
 * profilePicture. fromJson records in a bitmask which keys appeared. When both did, it calls the
 * constructor directly; otherwise it uses the reflective defaults constructor cached in
 * constructorRef, so absent keys take their defaults. toJson writes both keys every time.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UpdateDefaultProfileRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateDefaultProfileRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nickname", "profilePicture")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nickname")

  private val nullableUploadedFileUpdateActionPayloadAdapter:
      JsonAdapter<UploadedFileUpdateActionPayload?> = moshi.adapter(UploadedFileUpdateActionPayload::class.java,
      emptySet(), "profileImage")

  @Volatile
  private var constructorRef: Constructor<UpdateDefaultProfileRequest>? = null

  public override fun toString(): String = buildString(
      49) {
      append("GeneratedJsonAdapter(").append("UpdateDefaultProfileRequest").append(')')
      }

  public override fun fromJson(reader: JsonReader): UpdateDefaultProfileRequest {
    var nickname: String? = null
    var profileImage: UploadedFileUpdateActionPayload? = null
    // Bit 0 stands for nickname and bit 1 for profileImage; a bit left set asks the defaults
    // constructor for that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          nickname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          profileImage = nullableUploadedFileUpdateActionPayloadAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared. Example: {"nickname":"x"} leaves 0xfffffffe, so
    // the reflective path runs with profileImage defaulted, while {} leaves -1 and defaults both.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UpdateDefaultProfileRequest(
          nickname = nickname,
          profileImage = profileImage
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UpdateDefaultProfileRequest> = this.constructorRef ?:
          UpdateDefaultProfileRequest::class.java.getDeclaredConstructor(String::class.java,
          UploadedFileUpdateActionPayload::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // No field is required, so this path raises no missing-property error; the final null fills
      // the marker argument.
      return localConstructor.newInstance(
          nickname,
          profileImage,
          mask0,
          null
          // Marker object
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateDefaultProfileRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value_.nickname)
    writer.name("profilePicture")
    nullableUploadedFileUpdateActionPayloadAdapter.toJson(writer, value_.profileImage)
    writer.endObject()
  }
}
