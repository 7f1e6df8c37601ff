/*
 * Converts between NotificationConfigBatchableItemValuePayload and a JSON object with the keys
 * "notified" and "batchIntervalSeconds". The constructor resolves the boolean and int adapters
 * from Moshi once, and both directions reuse them. fromJson gathers the two keys in any order and
 * skips unknown keys. It builds the payload only after the object is closed, failing if either key
 * is missing or null. toJson always writes both keys in the same fixed order.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationConfigBatchableItemValuePayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationConfigBatchableItemValuePayload>() {
    /**
     * The order of the names sets the indexes that selectName returns: 0 for "notified" and 1 for
     * "batchIntervalSeconds", which must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("notified", "batchIntervalSeconds")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isNotified")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "batchIntervalSeconds")

    override fun toString(): String = "GeneratedJsonAdapter(NotificationConfigBatchableItemValuePayload)"

    override fun fromJson(reader: JsonReader): NotificationConfigBatchableItemValuePayload {
        // The locals stay null until their key is read, so a key that never appears is caught
        // after the loop instead of getting a default.
        var isNotified: Boolean? = null
        var batchIntervalSeconds: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with an explicit JSON null fails here with unexpectedNull,
                // apart from the missingProperty failure for an absent key.
                0 -> isNotified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNotified", "notified",
                    reader)

                1 -> batchIntervalSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "batchIntervalSeconds", "batchIntervalSeconds", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"notified": true} on its own reaches this point and throws missingProperty
        // for batchIntervalSeconds.
        return NotificationConfigBatchableItemValuePayload(
            isNotified = isNotified ?: throw Util.missingProperty("isNotified", "notified", reader),
            batchIntervalSeconds = batchIntervalSeconds ?: throw Util.missingProperty("batchIntervalSeconds",
                "batchIntervalSeconds", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationConfigBatchableItemValuePayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notified")
        booleanAdapter.toJson(writer, value_.isNotified)
        writer.name("batchIntervalSeconds")
        intAdapter.toJson(writer, value_.batchIntervalSeconds)
        writer.endObject()
    }
}
