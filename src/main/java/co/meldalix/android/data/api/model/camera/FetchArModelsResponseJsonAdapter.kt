/*
 * Reads and writes FetchArModelsResponse as a JSON object whose only used key is groups. The list
 * is decoded through a parameterized List<ArModelGroupResponse> adapter that Moshi supplies once
 * at construction. Other keys are skipped on read, and a missing or null groups array makes
 * fromJson throw.
 */
package co.meldalix.android.data.api.model.camera

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [FetchArModelsResponse] Moshi 어댑터 — `groups` 필드만 관리.
 */
class FetchArModelsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FetchArModelsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("groups")
    /**
     * The parameterized type makes Moshi build a list adapter that decodes each array element with
     * the ArModelGroupResponse adapter.
     */
    private val listOfArModelGroupResponseAdapter: JsonAdapter<List<ArModelGroupResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ArModelGroupResponse::class.java),
            emptySet(),
            "groups",
        )

    override fun fromJson(reader: JsonReader): FetchArModelsResponse {
        var groups: List<ArModelGroupResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is groups, the sole option; the else branch also takes -1 for unknown names
            // and skips both the name and its value.
            when (reader.selectName(options)) {
                0 -> {
                    groups = listOfArModelGroupResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("groups", "groups", reader)
                }
                else -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        return FetchArModelsResponse(
            groups = groups ?: throw Util.missingProperty("groups", "groups", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: FetchArModelsResponse?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("groups")
        listOfArModelGroupResponseAdapter.toJson(writer, value.groups)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FetchArModelsResponse)"
}
