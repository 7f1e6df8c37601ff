/*
 * Converts ArticleBlockFallbackPayload to and from a JSON object with the keys title, text, image
 * and link. fromJson records in mask0 which of the defaulted properties appeared. If all of them
 * appeared, it calls the constructor directly. Otherwise it calls Kotlin's default-arguments
 * constructor through reflection, so absent properties take their declared defaults. Only text is
 * required.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleBlockFallbackPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleBlockFallbackPayload>() {

  private val options: JsonReader.Options = JsonReader.Options.of("title",
      "text",
      "image",
      "link")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val nullableImagePayloadAdapter: JsonAdapter<ImagePayload?> =
      moshi.adapter(ImagePayload::class.java, emptySet(), "image")

  @Volatile
  private var constructorRef: Constructor<ArticleBlockFallbackPayload>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ArticleBlockFallbackPayload").append(')')
    }

  override fun fromJson(reader: JsonReader): ArticleBlockFallbackPayload {
      var title: String? = null
      var text: String? = null
      var image: ImagePayload? = null
      var link: String? = null
      // Starts with every bit set. Bits 0, 2 and 3 (title, image and link) are cleared when their
      // key is read. Bit 1 (text) is never touched, because text has no default.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            title = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
          }

          1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
              reader)

          2 -> {
            image = nullableImagePayloadAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
          }

          3 -> {
            link = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
          }

          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // 0xfffffff2 is -1 with bits 0, 2 and 3 cleared, so it matches only when title, image and
      // link all appeared.
      if (mask0 == 0xfffffff2.toInt()) {
        // All parameters with defaults were present, we can call the constructor
        @Suppress("UNCHECKED_CAST")
        return ArticleBlockFallbackPayload(
            title = title,
            text = text ?: throw Util.missingProperty("text", "text", reader),
            image = image,
            link = link
        )
      }
      val localConstructor: Constructor<ArticleBlockFallbackPayload> =
          this.constructorRef ?: ArticleBlockFallbackPayload::class.java.getDeclaredConstructor(
              String::class.java, String::class.java, ImagePayload::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also {
        this.constructorRef = it
      }
      // Example: if only text and title are given, mask0 is 0xfffffffe. Its bits 2 and 3 are still
      // set, so the defaults are used for image and link. The trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
          title, text ?: throw Util.missingProperty("text", "text", reader),
          image, link, mask0,
          null
      )
  }

  override fun toJson(writer: JsonWriter, value_: ArticleBlockFallbackPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("image")
    nullableImagePayloadAdapter.toJson(writer, value_.image)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}
