/*
 * Converts a JSON object with one required "block" field into FetchEmbedLinkInfoResponse and back,
 * handing that field's value to a nested adapter obtained from the supplied Moshi instance.
 * fromJson reads every name into a single local slot and builds the result only after endObject,
 * so a missing or null "block" ends in an exception rather than a partial object. toJson writes
 * that one field.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [FetchEmbedLinkInfoResponse].
 */
class FetchEmbedLinkInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FetchEmbedLinkInfoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("block")

    private val articleBlockContentPayloadAdapter:
        JsonAdapter<ArticleBlockContentPayload> =
        moshi.adapter(
            ArticleBlockContentPayload::class.java,
            emptySet(),
            "block",
        )

    override fun toString(): String = "GeneratedJsonAdapter(FetchEmbedLinkInfoResponse)"

    override fun fromJson(reader: JsonReader): FetchEmbedLinkInfoResponse {
        reader.beginObject()
        var block: ArticleBlockContentPayload? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "block" appears twice, the later value overwrites the earlier one, and a JSON
                // null is rejected here instead of being treated as absent.
                0 -> block = articleBlockContentPayloadAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("block", "block", reader)

                -1 -> {
                    // selectName leaves an unknown name unconsumed, so the name must be skipped
                    // before its value; for example, {"block":{...},"extra":1} ignores "extra".
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FetchEmbedLinkInfoResponse(
            block = block ?: throw Util.missingProperty("block", "block", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: FetchEmbedLinkInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("block")
        articleBlockContentPayloadAdapter.toJson(writer, value.block)
        writer.endObject()
    }
}
