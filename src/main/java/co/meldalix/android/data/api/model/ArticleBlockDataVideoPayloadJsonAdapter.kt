/*
 * Converts ArticleBlockDataVideoPayload to and from a JSON object with the keys html, width and
 * height. fromJson finds each key's index in options and keeps the values in nullable locals. It
 * builds the payload only after the whole object has been read, so a key that never appears can be
 * reported. toJson always writes all three keys in a fixed order, and both directions use adapters
 * taken from the Moshi instance passed in.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArticleBlockDataVideoPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleBlockDataVideoPayload>() {

  /**
   * The order of these names sets the indexes that selectName returns in fromJson: 0 is html, 1 is
   * width and 2 is height.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("html",
      "width",
      "height")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "html")

  /**
   * This one adapter serves both width and height.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "width")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ArticleBlockDataVideoPayload").append(')')
    }

  override fun fromJson(reader: JsonReader): ArticleBlockDataVideoPayload {
      var html: String? = null
      var width: Int? = null
      var height: Int? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> html = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("html", "html",
              reader)

          // An explicit JSON null fails here, while a key that is absent fails later when the
          // payload is built. If a key appears twice, its last value is kept.
          1 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)

          2 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
              reader)

          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      return ArticleBlockDataVideoPayload(
          html = html ?: throw Util.missingProperty("html", "html", reader),
          width = width ?: throw Util.missingProperty("width", "width", reader),
          height = height ?: throw Util.missingProperty("height", "height", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: ArticleBlockDataVideoPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("html")
    stringAdapter.toJson(writer, value_.html)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.endObject()
  }
}
