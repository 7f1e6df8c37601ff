/*
 * Converts a JSON object holding one boolean, showHiddenPost, to and from
 * ClubMemberPermissionsResponse with Moshi's streaming reader and writer. Reading walks the
 * object's names and matches each one by index against the options table. Matched values go to a
 * primitive Boolean adapter and every other name is skipped. The object is built only after
 * endObject, once the field is known to be present. Writing emits that single name.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClubMemberPermissionsResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<ClubMemberPermissionsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("showHiddenPost")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "showHiddenPost")

    /**
     * Capacity 51 is exactly the length of the result: 21 characters of prefix, 29 of the class
     * name and one closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
        append("ClubMemberPermissionsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ClubMemberPermissionsResponse {
        reader.beginObject()
        var showHiddenPost: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for this name throws rather than being stored, so a null left after
                // the loop can only mean the name never appeared.
                0 -> showHiddenPost = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("showHiddenPost", "showHiddenPost", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ClubMemberPermissionsResponse(
                showHiddenPost = showHiddenPost ?: throw Util.missingProperty("showHiddenPost",
                "showHiddenPost", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ClubMemberPermissionsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("showHiddenPost")
        booleanAdapter.toJson(writer, value.showHiddenPost)
        writer.endObject()
    }
}
