/*
 * A Moshi JsonAdapter for ArticleBlockRequestPayload that reads and writes the four JSON keys id,
 * type, contentType and data. When reading, fromJson matches each key to its index in options,
 * which lets the fields arrive in any order and skips keys it does not know. It builds the object
 * only after the JSON object closes, and throws if a required field is missing or is explicitly
 * null. When writing, toJson emits the keys in one fixed order and hands each value to the adapter
 * built for it in the constructor.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.utils.serialize.model.RawJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ArticleBlockRequestPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleBlockRequestPayload>() {
    /**
     * Each index here must match a branch in fromJson: 0 id, 1 type, 2 contentType, 3 data.
     * Reordering the list without changing the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "contentType",
            "data")

    /**
     * The property name given here is used only in error messages, and the adapters are built once
     * and reused for every call.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val rawJsonAdapter: JsonAdapter<RawJson> = moshi.adapter(RawJson::class.java,
            emptySet(), "rawData")

    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ArticleBlockRequestPayload").append(')')
    }

    public override fun fromJson(reader: JsonReader): ArticleBlockRequestPayload {
        var id: String? = null
        var type: String? = null
        var contentType: String? = null
        var rawData: RawJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the key in options, or -1 for a key that is not
            // listed.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for type is rejected at once, whereas id accepts null.
                1 -> type = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                2 -> contentType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("contentType", "contentType", reader)
                3 -> rawData = rawJsonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("rawData", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty, except id, which simply stays null.
        // For example, {"type":"p","data":{}} fails on contentType.
        return ArticleBlockRequestPayload(
                id = id,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                contentType = contentType ?: throw Util.missingProperty("contentType", "contentType", reader),
                rawData = rawData ?: throw Util.missingProperty("rawData", "data", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ArticleBlockRequestPayload?):
            Unit {
        // Writing a null payload is not allowed, and a nullable value must go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("contentType")
        stringAdapter.toJson(writer, value_.contentType)

        writer.name("data")
        rawJsonAdapter.toJson(writer, value_.rawData)

        writer.endObject()
    }
}
