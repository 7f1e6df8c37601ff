/*
 * Converts a JSON object with the string fields fileId and filename to and from
 * ClubPostAttachmentPayload. A single String adapter, requested under the fileId name, serves both
 * fields. Reading loops over the object's names and routes indexes 0 and 1 from the options table
 * to the matching local. Unknown names are skipped together with their values, and the payload is
 * built after endObject. If a name repeats, the last value wins. Writing emits fileId first, then
 * filename.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClubPostAttachmentPayloadJsonAdapter(moshi: Moshi) :
        JsonAdapter<ClubPostAttachmentPayload>() {
    /**
     * Order sets the indexes: selectName returns 0 for fileId, 1 for filename and -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fileId", "filename")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "fileId")

    /**
     * 47 = 21 prefix characters + 25 of the class name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("ClubPostAttachmentPayload").append(')')
    }

    override fun fromJson(reader: JsonReader): ClubPostAttachmentPayload {
        reader.beginObject()
        var fileId: String? = null
        var filename: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here instead of being stored, so a null left after the loop
                // means the name was absent.
                0 -> fileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileId",
                        "fileId", reader)
                1 -> filename = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("filename", "filename", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The fields are checked in order, so if both names are missing the error reports fileId.
        return ClubPostAttachmentPayload(
                fileId = fileId ?: throw Util.missingProperty("fileId", "fileId", reader),
                filename = filename ?: throw Util.missingProperty("filename", "filename", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ClubPostAttachmentPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileId")
        stringAdapter.toJson(writer, value.fileId)
        writer.name("filename")
        stringAdapter.toJson(writer, value.filename)
        writer.endObject()
    }
}
