/*
 * Converts a JSON object to a StickerResponse and back through Moshi. fromJson reads keys in any
 * order into local nullable slots, hands each value to a child adapter taken from the Moshi
 * instance at construction, then checks that every required key arrived. A bit mask records
 * whether clubId was read. If it was, the data-class constructor is called directly; if not, a
 * reflected constructor that takes the mask is used so the class's own default fills clubId.
 * toJson writes all seven keys in a fixed order.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StickerResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StickerResponse>() {
  /**
   * Index order here is what selectName returns and must match the branches in fromJson; the JSON
   * names clubJoined and clubSubscribed feed the isClubJoined and isClubSubscribed properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "clubId",
      "isUnlocked", "clubJoined", "clubSubscribed", "permission")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val mediaPayloadAdapter: JsonAdapter<MediaPayload> =
      moshi.adapter(MediaPayload::class.java, emptySet(), "image")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "clubId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isUnlocked")

  /**
   * Cached reflective lookup of the mask-taking constructor; concurrent first calls may each look
   * it up and store it, which only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<StickerResponse>? = null

  /**
   * Capacity 37 is the exact length: 21 for the prefix, 15 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("StickerResponse").append(')') }

  /**
   * A key present with a JSON null fails through unexpectedNull for every field except clubId,
   * while an absent required key fails later through missingProperty.
   */
  override fun fromJson(reader: JsonReader): StickerResponse {
    var id: String? = null
    var image: MediaPayload? = null
    var clubId: String? = null
    var isUnlocked: Boolean? = null
    var isClubJoined: Boolean? = null
    var isClubSubscribed: Boolean? = null
    var permission: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
              throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          image = mediaPayloadAdapter.fromJson(reader)
          if (image == null) {
              throw Util.unexpectedNull("image", "image", reader)
          }
        }
        // A null clubId is accepted and still counts as supplied, so it overrides any default.
        2 -> {
          clubId = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 2).inv()
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isUnlocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isUnlocked",
              "isUnlocked", reader)
        }
        4 -> {
          isClubJoined = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isClubJoined",
              "clubJoined", reader)
        }
        5 -> {
          isClubSubscribed = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isClubSubscribed", "clubSubscribed", reader)
        }
        6 -> {
          permission = stringAdapter.fromJson(reader)
          if (permission == null) {
              throw Util.unexpectedNull("permission", "permission", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with "clubId": null clears bit 2, mask0 equals 0xfffffffb and the primary
    // constructor runs; if clubId is omitted, mask0 stays -1 and the reflective path is taken.
    if (mask0 == 0xfffffffb.toInt()) {
      if (id == null) {
          throw Util.missingProperty("id", "id", reader)
      } else if (image == null) {
          throw Util.missingProperty("image", "image", reader)
      } else if (isUnlocked == null) {
          throw Util.missingProperty("isUnlocked", "isUnlocked", reader)
      } else {
          val isUnlocked_ = isUnlocked
          if (isClubJoined == null) {
              throw Util.missingProperty("isClubJoined", "clubJoined", reader)
          } else {
              val isClubJoined_ = isClubJoined
              if (isClubSubscribed == null) {
                  throw Util.missingProperty("isClubSubscribed", "clubSubscribed", reader)
              } else {
                  val isClubSubscribed_ = isClubSubscribed
                  if (permission == null) {
                      throw Util.missingProperty("permission", "permission", reader)
                  } else {
                      return StickerResponse(
                          id = id,
                          image = image,
                          clubId = clubId,
                          isUnlocked = isUnlocked_,
                          isClubJoined = isClubJoined_,
                          isClubSubscribed = isClubSubscribed_,
                          permission = permission,
                      )
                  }
              }
          }
      }
    } else {
      // Argument types must follow the constructor's parameter order, then the Int mask and the
      // marker type; a mismatch makes getDeclaredConstructor throw NoSuchMethodException.
      val localConstructorRef = constructorRef ?:
          StickerResponse::class.java.getDeclaredConstructor(String::class.java,
              MediaPayload::class.java, String::class.java, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it }
      // Required fields are rechecked here because this path is reached whenever clubId was
      // absent, regardless of the other keys.
      return localConstructorRef.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          image ?: throw Util.missingProperty("image", "image", reader),
          clubId,
          isUnlocked ?: throw Util.missingProperty("isUnlocked", "isUnlocked", reader),
          isClubJoined ?: throw Util.missingProperty("isClubJoined", "clubJoined", reader),
          isClubSubscribed ?: throw Util.missingProperty("isClubSubscribed", "clubSubscribed",
              reader),
          permission ?: throw Util.missingProperty("permission", "permission", reader),
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Writes keys in the same order as options, using the JSON names rather than the property names
   * for clubJoined and clubSubscribed.
   */
  override fun toJson(writer: JsonWriter, value_: StickerResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("image")
    mediaPayloadAdapter.toJson(writer, value_.image)
    writer.name("clubId")
    nullableStringAdapter.toJson(writer, value_.clubId)
    writer.name("isUnlocked")
    booleanAdapter.toJson(writer, value_.isUnlocked)
    writer.name("clubJoined")
    booleanAdapter.toJson(writer, value_.isClubJoined)
    writer.name("clubSubscribed")
    booleanAdapter.toJson(writer, value_.isClubSubscribed)
    writer.name("permission")
    stringAdapter.toJson(writer, value_.permission)
    writer.endObject()
  }
}
