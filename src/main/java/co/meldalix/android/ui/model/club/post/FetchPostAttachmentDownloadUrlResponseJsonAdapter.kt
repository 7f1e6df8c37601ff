/*
 * Moshi adapter that converts between a JSON object holding a single "url" string and
 * FetchPostAttachmentDownloadUrlResponse. Reading matches each field name against the prepared
 * options and hands string parsing to a String adapter taken from Moshi. It skips unknown names
 * and builds the response only after the whole object has been read. Writing emits the same
 * one-field object.
 */
package co.meldalix.android.ui.model.club.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FetchPostAttachmentDownloadUrlResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FetchPostAttachmentDownloadUrlResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    /**
     * Obtained once per adapter instance with no qualifiers, and reused for both reading and
     * writing.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("FetchPostAttachmentDownloadUrlResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): FetchPostAttachmentDownloadUrlResponse {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "url" and -1 for any other name. A JSON null for url fails
            // at once, while a missing url key fails only at construction.
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FetchPostAttachmentDownloadUrlResponse(
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FetchPostAttachmentDownloadUrlResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
