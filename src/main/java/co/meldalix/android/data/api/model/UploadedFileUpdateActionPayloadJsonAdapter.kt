/*
 * Reads and writes UploadedFileUpdateActionPayload as a JSON object with keys "action" and "id".
 * fromJson walks the object once and keeps a bit mask of whether "id" appeared. It then builds the
 * payload either with the plain constructor or with a default-filling constructor, which it looks
 * up by reflection and caches in constructorRef. toJson writes both keys in a fixed order.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [co.meldalix.android.data.api.model.UploadedFileUpdateActionPayload].
 */
class UploadedFileUpdateActionPayloadJsonAdapter(moshi: Moshi) :
  JsonAdapter<UploadedFileUpdateActionPayload>() {

  /**
   * Indices 0 and 1 in this list are the numbers selectName returns below, so their order must
   * match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "id")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "action")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "fileId")

  @Volatile
  private var constructorRef: Constructor<UploadedFileUpdateActionPayload>? = null

  override fun toString(): String =
    buildString(53) {
      append("GeneratedJsonAdapter(").append("UploadedFileUpdateActionPayload").append(')')
    }

  override fun fromJson(reader: JsonReader): UploadedFileUpdateActionPayload {
    reader.beginObject()
    var action_0: String? = null
    var fileId_1: String? = null
    // All bits start set; clearing bit 1 records that "id" was present, even when its value is
    // JSON null.
    var mask1 = 0xffffffff.toInt()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // action
          action_0 = stringAdapter.fromJson(reader)
          if (action_0 == null) {
            throw Util.unexpectedNull("action", "action", reader)
          }
        }
        1 -> {
          // fileId
          fileId_1 = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // The mask equals this only if "id" was read, so every defaulted parameter has a value. For
    // {"action":"delete"} the mask stays -1, and the reflective path below supplies the null
    // default instead.
    if (mask1 == 0xfffffffd.toInt()) {
      return UploadedFileUpdateActionPayload(
        action = action_0 ?: throw Util.missingProperty("action", "action", reader),
        fileId = fileId_1,
      )
    }

    // Missing optional fields fall back to their defaults via the synthetic constructor
    val localConstructor: Constructor<UploadedFileUpdateActionPayload> =
      this.constructorRef
        ?: UploadedFileUpdateActionPayload::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // The mask tells this constructor which parameters to replace with their defaults; a missing
    // "action" still throws because it has no default.
    return localConstructor.newInstance(
      action_0 ?: throw Util.missingProperty("action", "action", reader),
      fileId_1,
      mask1,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: UploadedFileUpdateActionPayload?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value.action)

    writer.name("id")
    nullableStringAdapter.toJson(writer, value.fileId)

    writer.endObject()
  }
}
