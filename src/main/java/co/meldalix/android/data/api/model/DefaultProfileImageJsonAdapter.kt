/*
 * Converts DefaultProfileImage to and from a JSON object with height, width, url and id. Two
 * shared adapters do the field work, one for ints and one for strings, chosen by the index that
 * selectName returns for the matched name. fromJson accepts fields in any order and ignores extra
 * names, but it demands all four fields with non-null values. toJson writes them in declaration
 * order.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DefaultProfileImageJsonAdapter(moshi: Moshi) : JsonAdapter<DefaultProfileImage>() {
    /**
     * Indexes 0 and 1 go to the int adapter, and 2 and 3 go to the string adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("height", "width", "url", "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "height")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "url")

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "DEPRECATION_ERROR")
    override fun fromJson(reader: JsonReader): DefaultProfileImage {
        var height: Int? = null
        var width: Int? = null
        var url: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Whether a number such as 1.5 is accepted is left to the int adapter.
                0 -> height = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("height", "height", reader)
                1 -> width = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("width", "width", reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("url", "url", reader)
                3 -> id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"height":10,"width":20,"url":"u"} the loop ends with id still null, so
        // building the object throws for id.
        return DefaultProfileImage(
                height = height ?: throw Util.missingProperty("height", "height", reader),
                width = width ?: throw Util.missingProperty("width", "width", reader),
                url = url ?: throw Util.missingProperty("url", "url", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "DEPRECATION_ERROR")
    override fun toJson(writer: JsonWriter, value_: DefaultProfileImage?) {
        // Rejecting null here lets the field reads below assume a value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * 41 equals 21 prefix characters plus 19 for the name plus the closing bracket.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DefaultProfileImage").append(')')
    }
}
