/*
 * Reads and writes StageConfigJson as a JSON object with the keys "type" and "previewName", using
 * Moshi String adapters. fromJson gathers each field by matching key names, skips unknown keys,
 * and builds the object only after the closing brace, so the order of keys in the input does not
 * matter. toJson always writes both keys, so previewName is written as null when it is absent.
 */
package co.meldalix.android.data.datastore.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StageConfigJsonJsonAdapter(moshi: Moshi): JsonAdapter<StageConfigJson>() {
    public override fun toString(): String = "GeneratedJsonAdapter(StageConfigJson)"

    /**
     * Option indexes match the when branches below: 0 is type, 1 is previewName, and -1 is any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "previewName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "previewName")

    override fun fromJson(reader: JsonReader): StageConfigJson {
        var type: String? = null
        var previewName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for type fails here at once, while a missing type key fails later,
                // when the object is built.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                1 -> previewName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StageConfigJson(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            previewName = previewName
        )
    }

    override fun toJson(writer: JsonWriter, value_: StageConfigJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("previewName")
        nullableStringAdapter.toJson(writer, value_.previewName)
        writer.endObject()
    }
}
