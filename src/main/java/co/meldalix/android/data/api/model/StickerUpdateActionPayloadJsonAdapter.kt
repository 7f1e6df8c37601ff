/*
 * Reads and writes StickerUpdateActionPayload through Moshi, mapping the JSON key id to stickerId.
 * fromJson requires action and records in a bit mask whether id appeared. If it did, the
 * constructor is called directly; otherwise a reflected constructor that takes the mask lets
 * stickerId take its declared default of null. toJson writes action, then id.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StickerUpdateActionPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StickerUpdateActionPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "stickerId")

  /**
   * Lazily cached mask-taking constructor, shared across calls so the reflective lookup happens
   * once per adapter.
   */
  @Volatile
  private var constructorRef: Constructor<StickerUpdateActionPayload>? = null

  /**
   * 48 is the exact length: 21 for the prefix, 26 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("StickerUpdateActionPayload").append(')') }

  override fun fromJson(reader: JsonReader): StickerUpdateActionPayload {
    var action: String? = null
    var stickerId: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          action = stringAdapter.fromJson(reader)
          if (action == null) {
              throw Util.unexpectedNull("action", "action", reader)
          }
        }
        // An explicit "id": null clears bit 1 just like a string value does, so the direct
        // constructor path is taken.
        1 -> {
          stickerId = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 1).inv()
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
    // Example: {"action":"delete"} leaves mask0 at -1, fails this test and goes through the
    // reflective constructor; with "id" present, mask0 is 0xfffffffd.
    if (mask0 == 0xfffffffd.toInt()) {
      if (action == null) {
          throw Util.missingProperty("action", "action", reader)
      } else {
          return StickerUpdateActionPayload(
              action = action,
              stickerId = stickerId,
          )
      }
    } else {
      val localConstructorRef = constructorRef ?:
          StickerUpdateActionPayload::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
              also { constructorRef = it }
      return localConstructorRef.newInstance(
          action ?: throw Util.missingProperty("action", "action", reader),
          stickerId,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: StickerUpdateActionPayload?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    // With a null stickerId, Moshi's writer drops the id name unless serializeNulls is enabled.
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.stickerId)
    writer.endObject()
  }
}
