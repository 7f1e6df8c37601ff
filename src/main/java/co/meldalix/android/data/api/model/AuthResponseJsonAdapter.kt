/*
 * Reads and writes AuthResponse as a JSON object with the keys token, user and userCreated,
 * passing the nested objects to adapters taken from the Moshi instance. fromJson stores each value
 * by its index in options, skips unknown keys, and requires all three values. toJson writes them
 * back in the same order.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthResponse>() {
    /**
     * userCreated is the JSON name of isUserAlreadyExist, so the errors below report both names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "user", "userCreated")

    private val tokenResponseAdapter: JsonAdapter<TokenResponse> = moshi.adapter(
            TokenResponse::class.java, emptySet(), "token")

    private val authUserResponseAdapter: JsonAdapter<AuthUserResponse> = moshi.adapter(
            AuthUserResponse::class.java, emptySet(), "user")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isUserAlreadyExist")

    /**
     * 34 is 21 prefix characters, 12 for AuthResponse and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("AuthResponse").append(')') }

    override fun fromJson(reader: JsonReader): AuthResponse {
        var token: TokenResponse? = null
        var user: AuthUserResponse? = null
        var isUserAlreadyExist: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = tokenResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("token", "token", reader)
                1 -> user = authUserResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user", "user", reader)
                // A JSON null here fails at once with unexpectedNull instead of leaving the flag
                // unset.
                2 -> isUserAlreadyExist = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isUserAlreadyExist", "userCreated", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field has a default, so every absent key throws missingProperty and no constructor
        // mask is needed. For example, a body with only token and user fails on userCreated.
        return AuthResponse(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            isUserAlreadyExist = isUserAlreadyExist ?: throw Util.missingProperty("isUserAlreadyExist", "userCreated", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthResponse?) {
        // Null values need a nullSafe wrapper around this adapter, because this method only writes
        // objects.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        tokenResponseAdapter.toJson(writer, value_.token)
        writer.name("user")
        authUserResponseAdapter.toJson(writer, value_.user)
        writer.name("userCreated")
        booleanAdapter.toJson(writer, value_.isUserAlreadyExist)
        writer.endObject()
    }
}
