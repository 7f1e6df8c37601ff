/*
 * Converts RefreshTokenResponse to and from JSON, with required accessToken and refreshToken
 * strings and an optional fromMaliciousUsed boolean that may be absent or null. fromJson records
 * in a bit mask whether the optional key appeared. It then calls either the primary constructor or
 * the Kotlin default-arguments constructor, so that an absent key takes the class's declared
 * default. The reflective constructor is looked up once and cached for later calls.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RefreshTokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefreshTokenResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("accessToken", "refreshToken", "fromMaliciousUsed")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null is accepted and yields null
     * instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "fromMaliciousUsed")

    /**
     * Marked volatile so a constructor found on one thread is seen by the others; a race between
     * threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RefreshTokenResponse>? = null

    override fun fromJson(reader: JsonReader): RefreshTokenResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        var fromMaliciousUsed: Boolean? = null
        // -1 has every bit set, meaning every defaultable parameter uses its default. Bit 2 stands
        // for fromMaliciousUsed, the third constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    accessToken =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("accessToken", "accessToken", reader)
                1 ->
                    refreshToken =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                2 -> {
                    fromMaliciousUsed = nullableBooleanAdapter.fromJson(reader)
                    // Clearing bit 2 marks the value as supplied, even when it is JSON null. For
                    // example, -1 and 0xfffffffb gives 0xfffffffb.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped without changing the mask.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted field was present: call the primary constructor directly
        if (mask0 == 0xfffffffb.toInt()) {
            return RefreshTokenResponse(
                accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
                refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
                fromMaliciousUsed = fromMaliciousUsed,
            )
        }
        // Otherwise go through the synthetic default-arguments constructor with the mask
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<RefreshTokenResponse> =
            this.constructorRef ?: RefreshTokenResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // This is reached only when the key was absent, so mask0 is still -1 and the constructor
        // replaces the passed null with the declared default. The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
            accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
            refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
            fromMaliciousUsed,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: RefreshTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("fromMaliciousUsed")
        nullableBooleanAdapter.toJson(writer, value.fromMaliciousUsed)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefreshTokenResponse)"
}
