/*
 * Converts TokenResponse to and from a JSON object with the keys accessToken and refreshToken,
 * both required non-null strings. fromJson matches each key by its index in options and reads its
 * value through the shared String adapter. It builds the result only after the whole object has
 * been read. toJson writes the two keys in a fixed order.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TokenResponse>() {

    /**
     * Index order matters: selectName returns 0 for accessToken and 1 for refreshToken, and the
     * when branches in fromJson depend on that.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("accessToken", "refreshToken")

    /**
     * This one adapter reads and writes both properties, so its field-name argument names only
     * accessToken.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")

    /**
     * The capacity of 35 is 21 characters for "GeneratedJsonAdapter(", 13 for "TokenResponse" and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TokenResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TokenResponse {
        reader.beginObject()

        var accessToken: String? = null
        var refreshToken: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accessToken = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once; an absent key is caught later by
                    // missingProperty.
                    if (accessToken == null) {
                        throw Util.unexpectedNull(
                            "accessToken",
                            "accessToken",
                            reader
                        )
                    }
                }
                1 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                    if (refreshToken == null) {
                        throw Util.unexpectedNull(
                            "refreshToken",
                            "refreshToken",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()

        // If a key appears twice, the last value wins, because each branch overwrites its local
        // variable.
        return TokenResponse(
            accessToken = accessToken ?: throw Util.missingProperty(
                "accessToken", "accessToken", reader
            ),
            refreshToken = refreshToken ?: throw Util.missingProperty(
                "refreshToken", "refreshToken", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: TokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)

        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)

        writer.endObject()
    }
}
