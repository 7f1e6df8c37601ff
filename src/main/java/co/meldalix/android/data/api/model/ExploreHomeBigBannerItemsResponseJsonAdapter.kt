/*
 * Moshi adapter for ExploreHomeBigBannerItemsResponse. fromJson reads id, mobileImage,
 * mobileContent and clientAppAction in any order, skips unknown names and builds the response;
 * toJson writes the four fields under their JSON names. Required fields fail on JSON null or
 * absence, and a bit mask records whether clientAppAction was present so its null default can fill
 * in when it is not.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExploreHomeBigBannerItemsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExploreHomeBigBannerItemsResponse>() {

  /**
   * These are JSON names, not property names: index 1 is mobileImage for image and 2 is
   * mobileContent for content.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "mobileImage", "mobileContent", "clientAppAction")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val imagePayloadAdapter: JsonAdapter<ImagePayload> = moshi.adapter(ImagePayload::class.java,
      emptySet(), "image")

  /**
   * This adapter is nullable, so an explicit JSON null for clientAppAction is accepted instead of
   * throwing.
   */
  private val nullableActionPayloadAdapter: JsonAdapter<ActionPayload?> =
      moshi.adapter(ActionPayload::class.java, emptySet(), "clientAppAction")

  @Volatile
  private var constructorRef: Constructor<ExploreHomeBigBannerItemsResponse>? = null

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ExploreHomeBigBannerItemsResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): ExploreHomeBigBannerItemsResponse {
    var id: String? = null
    var image: ImagePayload? = null
    var content: String? = null
    var clientAppAction: ActionPayload? = null
    // Bit 3 matches clientAppAction, the fourth constructor parameter; reading that field, even as
    // null, clears the bit and gives -9.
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
          image = imagePayloadAdapter.fromJson(reader)
          // Errors name both the property and its JSON key, so a null mobileImage reports both
          // image and mobileImage.
          if (image == null) {
            throw Util.unexpectedNull("image", "mobileImage", reader)
          }
        }
        2 -> {
          content = stringAdapter.fromJson(reader)
          if (content == null) {
            throw Util.unexpectedNull("content", "mobileContent", reader)
          }
        }
        3 -> {
          clientAppAction = nullableActionPayloadAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff7 is -9, the value after clientAppAction was read; then every argument is known and
    // the primary constructor is called directly.
    if (mask0 == 0xfffffff7.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return ExploreHomeBigBannerItemsResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        image = image ?: throw Util.missingProperty("image", "mobileImage", reader),
        content = content ?: throw Util.missingProperty("content", "mobileContent", reader),
        clientAppAction = clientAppAction
      )
    } else {
      // When clientAppAction was absent, bit 3 stays set and the synthetic constructor, given the
      // mask and a marker, applies its null default.
      val localConstructor: Constructor<ExploreHomeBigBannerItemsResponse> =
          this.constructorRef ?:
          ExploreHomeBigBannerItemsResponse::class.java.getDeclaredConstructor(String::class.java,
          ImagePayload::class.java, String::class.java, ActionPayload::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Required fields are still checked before the call, so a missing id throws missingProperty
      // instead of reaching the constructor.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          image ?: throw Util.missingProperty("image", "mobileImage", reader),
          content ?: throw Util.missingProperty("content", "mobileContent", reader),
          clientAppAction,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ExploreHomeBigBannerItemsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("mobileImage")
    imagePayloadAdapter.toJson(writer, value_.image)
    writer.name("mobileContent")
    stringAdapter.toJson(writer, value_.content)
    // This field is written even when clientAppAction is null, through the nullable adapter.
    writer.name("clientAppAction")
    nullableActionPayloadAdapter.toJson(writer, value_.clientAppAction)
    writer.endObject()
  }
}
