/*
 * Reads and writes ArticleBlockPayload as JSON with Moshi, matching keys by their position in
 * options. fromJson collects each field into a local and rejects explicit nulls for the four
 * required fields. It skips unknown keys, then picks a constructor depending on whether "fallback"
 * appeared. toJson writes all five keys in a fixed order, always including fallback even when it
 * is null.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.utils.serialize.model.RawJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleBlockPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleBlockPayload>() {
  /**
   * These positions drive the when in fromJson: id is 0, type 1, contentType 2, data 3, fallback
   * 4. Reordering the list changes which branch handles each key.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "type", "contentType", "data", "fallback")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val rawJsonAdapter: JsonAdapter<RawJson> =
      moshi.adapter(RawJson::class.java, emptySet(), "rawData")

  private val nullableArticleBlockFallbackPayloadAdapter: JsonAdapter<ArticleBlockFallbackPayload?> =
      moshi.adapter(ArticleBlockFallbackPayload::class.java, emptySet(), "fallback")

  @Volatile
  private var constructorRef: Constructor<ArticleBlockPayload>? = null

  override fun fromJson(reader: JsonReader): ArticleBlockPayload {
    var id: String? = null
    var type: String? = null
    var contentType: String? = null
    var rawData: RawJson? = null
    var fallback: ArticleBlockFallbackPayload? = null
    // A set bit means that parameter was absent and should take its default. -1 starts with all
    // bits set, and only bit 4 (fallback) is ever cleared.
    var mask: Int = -1
    reader.beginObject()

    var selectResult: Int
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options.
      selectResult = reader.selectName(options)
      when (selectResult) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }

        1 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }

        2 -> {
          contentType = stringAdapter.fromJson(reader)
          if (contentType == null) {
            throw Util.unexpectedNull("contentType", "contentType", reader)
          }
        }

        3 -> {
          rawData = rawJsonAdapter.fromJson(reader)
          // The JSON key "data" maps to the rawData property, so the error names both.
          if (rawData == null) {
            throw Util.unexpectedNull("rawData", "data", reader)
          }
        }

        4 -> {
          fallback = nullableArticleBlockFallbackPayloadAdapter.fromJson(reader)
          // Clearing bit 4 marks fallback as given even if its value was null, turning -1 into
          // 0xFFFFFFEF.
          mask = mask and 0b11111111111111111111111111101111.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With fallback present, the mask equals exactly this value and the primary constructor is
    // used. The missingProperty checks still catch a required key that never appeared.
    if (mask == 0b11111111111111111111111111101111.toInt()) {
      return ArticleBlockPayload(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        contentType = contentType ?: throw Util.missingProperty("contentType", "contentType",
            reader),
        rawData = rawData ?: throw Util.missingProperty("rawData", "data", reader),
        fallback = fallback
      )
    } else {
      // Without fallback, Kotlin's constructor for default parameters is called with the mask and
      // a null marker, so fallback gets its declared default of null.
      val localConstructor: Constructor<ArticleBlockPayload> =
          this.constructorRef ?: ArticleBlockPayload::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, RawJson::class.java,
              ArticleBlockFallbackPayload::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          contentType ?: throw Util.missingProperty("contentType", "contentType", reader),
          rawData ?: throw Util.missingProperty("rawData", "data", reader),
          fallback,
          mask,
          null
      )
    }
  }

  /**
   * Refuses a null payload; the message points to nullSafe() for nullable use.
   */
  override fun toJson(writer: JsonWriter, value_: ArticleBlockPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.name("type")
    stringAdapter.toJson(writer, value_.type)

    writer.name("contentType")
    stringAdapter.toJson(writer, value_.contentType)

    writer.name("data")
    rawJsonAdapter.toJson(writer, value_.rawData)

    writer.name("fallback")
    nullableArticleBlockFallbackPayloadAdapter.toJson(writer, value_.fallback)

    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("ArticleBlockPayload").append(')')
  }
}
