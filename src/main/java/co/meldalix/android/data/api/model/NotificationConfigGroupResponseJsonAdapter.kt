/*
 * Reads and writes NotificationConfigGroupResponse as a JSON object with "title" and "items".
 * fromJson takes the keys in any order, skips unknown ones, leaves title null when it is absent or
 * null, and requires items. Each list element is handled by a Moshi list adapter that uses the
 * element type's own adapter. toJson passes both fields to the writer, with title first.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NotificationConfigGroupResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationConfigGroupResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "items")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    /**
     * The element type is given through Types.newParameterizedType because a List class literal
     * carries no element type at runtime.
     */
    private val listOfNotificationConfigItemResponseAdapter:
            JsonAdapter<List<NotificationConfigItemResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            NotificationConfigItemResponse::class.java), emptySet(), "items")

    override fun toString(): String = "GeneratedJsonAdapter(NotificationConfigGroupResponse)"

    override fun fromJson(reader: JsonReader): NotificationConfigGroupResponse {
        var title: String? = null
        var items: List<NotificationConfigItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent title and an explicit null title both end as null.
                0 -> title = nullableStringAdapter.fromJson(reader)
                // "items": null fails here, while an empty array is accepted and gives an empty
                // list.
                1 -> items = listOfNotificationConfigItemResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                    "items", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationConfigGroupResponse(
            title = title,
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationConfigGroupResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        // A null title goes to the writer as a null value, and the writer's null setting decides
        // whether the key appears.
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("items")
        listOfNotificationConfigItemResponseAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
