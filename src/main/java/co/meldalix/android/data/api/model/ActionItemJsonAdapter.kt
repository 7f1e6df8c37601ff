/*
 * Reads and writes ActionItem as a JSON object with three required string fields: id, path and
 * type. Parsing matches names against a fixed option list, skips unknown names, and throws if any
 * field is null or missing. Writing emits the fields in that same order and rejects a null item.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActionItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActionItem>() {
    /**
     * This order fixes the indices 0, 1 and 2 that fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "path", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ActionItem").append(')') }

    public override fun fromJson(reader: JsonReader): ActionItem {
        var id: String? = null
        var path: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a known name or -1, so reordering options without
            // changing the cases would mix up fields.
            when (reader.selectName(this.options)) {
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> path = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path",
                        "path", reader)
                2 -> type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field absent from the JSON stays null and is reported by name here, after the whole
        // object has been read.
        return ActionItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            path = path ?: throw Util.missingProperty("path", "path", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ActionItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("path")
        this.stringAdapter.toJson(writer, value_.path)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
