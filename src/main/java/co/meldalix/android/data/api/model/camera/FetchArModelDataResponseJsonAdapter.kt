/*
 * Reads and writes FetchArModelDataResponse as a JSON object with one required string key, url,
 * and skips any other keys on read.
 */
package co.meldalix.android.data.api.model.camera

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** AR 모델 데이터 응답 JSON 어댑터 */
class FetchArModelDataResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FetchArModelDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): FetchArModelDataResponse {
        reader.beginObject()
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit null for url fails here, and an absent url fails after the object
                // ends with missingProperty, so a returned result always carries a non-null url.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
            }
        }
        reader.endObject()
        return FetchArModelDataResponse(
            url = url ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(FetchArModelDataResponse)"

    override fun toJson(writer: JsonWriter, value: FetchArModelDataResponse?) {
        // Null input throws instead of writing anything; nullSafe is needed to handle nullable
        // values.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url"); stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
