/*
 * Reads and writes JoinClubRequest JSON with Moshi. fromJson collects clubId, nickname and
 * profileImageFileId in any order and tracks in a bitmask which optional keys appeared. When both
 * appeared, the primary constructor is called. Otherwise a cached reflective constructor receives
 * the mask, so Kotlin applies the null defaults for the absent ones. toJson writes all three keys.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.lang.reflect.Constructor

class JoinClubRequestJsonAdapter(moshi: Moshi) : JsonAdapter<JoinClubRequest>() {

  override fun toString(): String = """GeneratedJsonAdapter(JoinClubRequest)"""

  private val options: JsonReader.Options = JsonReader.Options.of("clubId", "nickname",
      "profileImageFileId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clubId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "nickname")

  @Volatile
  private var constructorRef: Constructor<JoinClubRequest>? = null

  override fun fromJson(reader: JsonReader): JoinClubRequest {
    reader.beginObject()
    // Bit 1 is cleared when nickname appears and bit 2 when profileImageFileId does; bit 0 stays
    // set because clubId has no default.
    var mask = -1
    var clubId: String? = null
    var nickname: String? = null
    var profileImageFileId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // clubId must be a non-null string: JSON null fails here, and absence fails after the
          // loop.
          clubId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("clubId", "clubId",
                  reader)
        }
        1 -> {
          nickname = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          profileImageFileId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared. Example: a body with only clubId and nickname
    // leaves mask 0xfffffffd, so the reflective path runs and profileImageFileId takes its null
    // default.
    if (mask == 0xfffffff9.toInt()) {
      if (clubId == null) {
        throw missingProperty("clubId", "clubId", reader)
      }
      return JoinClubRequest(
        clubId = clubId,
        nickname = nickname,
        profileImageFileId = profileImageFileId
      )
    } else {
      // Looked up once with three String parameters, the Int mask and the marker, then cached in
      // constructorRef for later calls.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: JoinClubRequest::class.java.getDeclaredConstructor(
          String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
        clubId ?: throw missingProperty("clubId", "clubId", reader),
        nickname,
        profileImageFileId,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: JoinClubRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clubId")
    stringAdapter.toJson(writer, value_.clubId)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value_.nickname)
    writer.name("profileImageFileId")
    nullableStringAdapter.toJson(writer, value_.profileImageFileId)
    writer.endObject()
  }
}
