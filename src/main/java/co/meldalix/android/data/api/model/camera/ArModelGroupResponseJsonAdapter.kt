/*
 * Converts ArModelGroupResponse to and from JSON objects with Moshi, handling four required
 * fields: id, title, iconUrl and models. Reading matches each key against a prebuilt options
 * table. One shared String adapter decodes the three text fields, and a List<ArModelResponse>
 * adapter decodes models. Unknown keys are skipped, and the reader throws once the object closes
 * if any field never appeared. Writing emits the same four keys in a fixed order through the same
 * adapters.
 */
package co.meldalix.android.data.api.model.camera

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArModelGroupResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ArModelGroupResponse>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson depend
     * on those positions, so reordering these names means renumbering the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "iconUrl", "models"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val listOfArModelResponseAdapter: JsonAdapter<List<ArModelResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ArModelResponse::class.java),
            emptySet(),
            "models"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ArModelGroupResponse)"

    /**
     * Each local stays null until its key is read. A key present with a JSON null throws
     * unexpectedNull immediately, while an absent key throws missingProperty only after endObject.
     * If a key repeats, its later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ArModelGroupResponse {
        var id: String? = null
        var title: String? = null
        var iconUrl: String? = null
        var models: List<ArModelResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }

                2 -> {
                    iconUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("iconUrl", "iconUrl", reader)
                }

                3 -> {
                    models = listOfArModelResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "models",
                            "models",
                            reader
                        )
                }

                -1 -> {
                    // A -1 result means the name matched nothing and was not consumed, so both the
                    // name and its value must be skipped to keep the reader positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ArModelGroupResponse(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader
            ),
            title = title ?: throw Util.missingProperty(
                "title",
                "title",
                reader
            ),
            iconUrl = iconUrl ?: throw Util.missingProperty(
                "iconUrl",
                "iconUrl",
                reader
            ),
            models = models ?: throw Util.missingProperty(
                "models",
                "models",
                reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArModelGroupResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys always come out as id, title, iconUrl, models, whatever order the input had. No
        // per-field null checks are needed because all four properties are non-null.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("iconUrl")
        stringAdapter.toJson(writer, value_.iconUrl)
        writer.name("models")
        listOfArModelResponseAdapter.toJson(writer, value_.models)
        writer.endObject()
    }
}
