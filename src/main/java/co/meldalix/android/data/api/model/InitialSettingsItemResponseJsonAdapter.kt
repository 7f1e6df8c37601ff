/*
 * Maps one initial-settings item between JSON and InitialSettingsItemResponse using Moshi.
 * fromJson reads keys in any order into locals and passes each value to a per-type adapter that is
 * created once from the Moshi instance. It then checks that every required field arrived. If
 * action was present, the primary constructor runs; if not, a reflective constructor taking a
 * bitmask is looked up once, cached in constructorRef, and lets Kotlin apply action's default.
 * toJson writes the six keys in a fixed order.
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

class InitialSettingsItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<InitialSettingsItemResponse>() {

  override fun toString(): String = """GeneratedJsonAdapter(InitialSettingsItemResponse)"""

  /**
   * selectName returns the index into this list, so its order must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "text",
      "isActivated", "iconImage", "action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isActivated")

  private val imagePayloadAdapter: JsonAdapter<ImagePayload> =
      moshi.adapter(ImagePayload::class.java, emptySet(), "iconImage")

  private val nullableActionPayloadAdapter: JsonAdapter<ActionPayload?> =
      moshi.adapter(ActionPayload::class.java, emptySet(), "action")

  @Volatile
  private var constructorRef: Constructor<InitialSettingsItemResponse>? = null

  override fun fromJson(reader: JsonReader): InitialSettingsItemResponse {
    reader.beginObject()
    // All bits set means every parameter is still unset; only bit 5, for action, is ever cleared.
    var mask = -1
    var title: String? = null
    var description: String? = null
    var text: String? = null
    var isActivated: Boolean? = null
    var iconImage: ImagePayload? = null
    var action: ActionPayload? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key given as JSON null throws here, while a missing key is reported after the loop;
          // a repeated key keeps its last value.
          title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        }
        1 -> {
          description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description",
                  "description", reader)
        }
        2 -> {
          text = stringAdapter.fromJson(reader) ?: throw unexpectedNull("text", "text", reader)
        }
        3 -> {
          isActivated = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isActivated",
                  "isActivated", reader)
        }
        4 -> {
          iconImage = imagePayloadAdapter.fromJson(reader) ?: throw unexpectedNull("iconImage",
                  "iconImage", reader)
        }
        5 -> {
          action = nullableActionPayloadAdapter.fromJson(reader)
          // 0xffffffdf is -1 with bit 5 cleared; an explicit JSON null still clears it, so action
          // stays null instead of taking its default.
          mask = mask and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // This is equal only when action appeared, so the primary constructor can take every value; an
    // untouched mask of -1 goes to the reflective path.
    if (mask == 0xffffffdf.toInt()) {
      // Required fields are checked in parameter order, so the error names the first missing one.
      if (title == null) {
        throw missingProperty("title", "title", reader)
      }
      if (description == null) {
        throw missingProperty("description", "description", reader)
      }
      if (text == null) {
        throw missingProperty("text", "text", reader)
      }
      if (isActivated == null) {
        throw missingProperty("isActivated", "isActivated", reader)
      }
      return InitialSettingsItemResponse(
        title = title,
        description = description,
        text = text,
        isActivated = isActivated,
        iconImage = iconImage ?: throw missingProperty("iconImage", "iconImage", reader),
        action = action
      )
    } else {
      // The synthetic defaults constructor takes the six values, the mask and a marker; the null
      // passed for an absent action is ignored because bit 5 stays set.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: InitialSettingsItemResponse::class.java.getDeclaredConstructor(
          String::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, ImagePayload::class.java,
          ActionPayload::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
        title ?: throw missingProperty("title", "title", reader),
        description ?: throw missingProperty("description", "description", reader),
        text ?: throw missingProperty("text", "text", reader),
        isActivated ?: throw missingProperty("isActivated", "isActivated", reader),
        iconImage ?: throw missingProperty("iconImage", "iconImage", reader),
        action,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: InitialSettingsItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("isActivated")
    booleanAdapter.toJson(writer, value_.isActivated)
    writer.name("iconImage")
    imagePayloadAdapter.toJson(writer, value_.iconImage)
    // A null action goes to the nullable adapter; whether the key then appears depends on the
    // writer's serializeNulls setting.
    writer.name("action")
    nullableActionPayloadAdapter.toJson(writer, value_.action)
    writer.endObject()
  }
}
