/*
 * Reads and writes StickerPackResponse as a JSON object with Moshi, delegating each field to a
 * sub-adapter obtained once from the Moshi instance. fromJson collects fields into locals in any
 * key order, skips unknown keys, then builds the object. A bitmask records whether showIcon
 * appeared, so an absent key lets the data class default for label apply. toJson writes the four
 * fields back under the same JSON names, with label under showIcon.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StickerPackResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StickerPackResponse>() {
    /**
     * Key order here fixes the indices that selectName returns in fromJson: id 0, name 1, stickers
     * 2, showIcon 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "stickers",
            "showIcon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val listOfStickerResponseAdapter: JsonAdapter<List<StickerResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StickerResponse::class.java),
            emptySet(), "stickers")

    private val nullableStickerPackLabelResponseAdapter:
            JsonAdapter<StickerPackLabelResponse?> =
            moshi.adapter(StickerPackLabelResponse::class.java, emptySet(), "label")

    /**
     * Caches the reflective default-arguments constructor; volatile so a lookup done on one thread
     * is seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StickerPackResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(StickerPackResponse)"

    override fun fromJson(reader: JsonReader): StickerPackResponse {
        var id: String? = null
        var name: String? = null
        var stickers: List<StickerResponse>? = null
        var label: StickerPackLabelResponse? = null
        // All bits start set, meaning every parameter takes its default; bit 3 stands for label,
        // the fourth constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required field throws here, while an absent key is only
                    // caught after the loop.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                2 -> {
                    stickers = listOfStickerResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("stickers", "stickers", reader)
                }
                3 -> {
                    label = nullableStickerPackLabelResponseAdapter.fromJson(reader)
                    // Clears bit 3 even when the value is null, so an explicit showIcon null
                    // passes null rather than the default. Example: -1 and 0xfffffff7 gives
                    // 0xfffffff7.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Only label has a default, so once showIcon was seen the primary constructor is called
        // directly without reflection.
        if (mask0 == 0xfffffff7.toInt()) {
            return StickerPackResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                stickers = stickers ?: throw Util.missingProperty("stickers", "stickers", reader),
                label = label
            )
        } else {
            // Kotlin's synthetic constructor takes the mask and a marker; with bit 3 still set it
            // ignores the passed label and uses the declared default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: StickerPackResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, StickerPackLabelResponse::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader), stickers ?:
                throw Util.missingProperty("stickers", "stickers", reader), label, mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: StickerPackResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("stickers")
        listOfStickerResponseAdapter.toJson(writer, value_.stickers)
        writer.name("showIcon")
        nullableStickerPackLabelResponseAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
