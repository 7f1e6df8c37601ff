/*
 * Reads and writes LeaveClubRequest as a JSON object holding one clubId string. fromJson keeps
 * clubId, skips other keys and requires a non-null value, while toJson emits just that field.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class LeaveClubRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeaveClubRequest>() {
    /**
     * 0 means a clubId key, and -1 means any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clubId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clubId")

    override fun toString(): String = "GeneratedJsonAdapter(LeaveClubRequest)"

    override fun fromJson(reader: JsonReader): LeaveClubRequest {
        var clubId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once, and a repeated clubId key overwrites the earlier
                // value.
                0 -> clubId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clubId", "clubId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with null only if the key was absent: {} throws, while {"clubId":"a","x":1}
        // yields clubId a.
        return LeaveClubRequest(clubId = clubId ?: throw Util.missingProperty("clubId", "clubId", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LeaveClubRequest?,
    ) {
        // Checked before beginObject so a null request writes nothing.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clubId")
        stringAdapter.toJson(writer, value_.clubId)
        writer.endObject()
    }
}
