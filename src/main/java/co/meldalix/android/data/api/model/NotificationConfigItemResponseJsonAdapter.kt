/*
 * Converts NotificationConfigItemResponse objects to and from a JSON object with six required
 * fields. The JSON key "batchable" is read into isBatchable. fromJson reads the object once,
 * matching each name against the options table and handing the value to one of three shared
 * adapters that are obtained from Moshi when the class is constructed. It builds the result only
 * after the whole object has been read. toJson writes the same six names in a fixed order through
 * the same adapters.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.utils.serialize.model.RawJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationConfigItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationConfigItemResponse>() {

    /**
     * Order matters here: selectName returns a name's position in this list, and the when branches
     * in fromJson depend on 0 meaning "title" through 5 meaning "uri".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "description", "key", "value", "batchable", "uri",
    )

    /**
     * This one String adapter is used for title, description, key and uri.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val rawJsonAdapter: JsonAdapter<RawJson> = moshi.adapter(RawJson::class.java, emptySet(), "value")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isBatchable")

    override fun fromJson(reader: JsonReader): NotificationConfigItemResponse {
        // Each field starts as null so that, after the loop, a key that never appeared can be told
        // apart from one that did.
        var title: String? = null
        var description: String? = null
        var key: String? = null
        var value: RawJson? = null
        var isBatchable: Boolean? = null
        var uri: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An explicit JSON null for any known key
            // throws at once instead of being treated as absent.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> key = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("key", "key", reader)
                3 -> value = rawJsonAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                4 -> isBatchable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isBatchable", "batchable", reader)
                5 -> uri = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uri", "uri", reader)
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    // Both calls are needed: skipping only the name would leave its value to be
                    // read as the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any key that was never seen throws missingProperty here. For example, an object lacking
        // "uri" fails even when the other five fields are valid.
        return NotificationConfigItemResponse(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            key = key ?: throw Util.missingProperty("key", "key", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            isBatchable = isBatchable ?: throw Util.missingProperty("isBatchable", "batchable", reader),
            uri = uri ?: throw Util.missingProperty("uri", "uri", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationConfigItemResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title").also { stringAdapter.toJson(writer, value.title) }
        writer.name("description").also { stringAdapter.toJson(writer, value.description) }
        writer.name("key").also { stringAdapter.toJson(writer, value.key) }
        writer.name("value").also { rawJsonAdapter.toJson(writer, value.value) }
        writer.name("batchable").also { booleanAdapter.toJson(writer, value.isBatchable) }
        writer.name("uri").also { stringAdapter.toJson(writer, value.uri) }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"NotificationConfigItemResponse"})"
}
