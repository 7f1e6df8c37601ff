/*
 * Converts AuthAccountResponse to and from JSON objects with the keys uid, provider, providerId
 * and email. fromJson matches each key by its index in options, reads the value through the String
 * adapters, skips unknown keys, then builds the object. toJson writes all four keys back in a
 * fixed order. Whether email appeared decides between the public constructor and a cached
 * synthetic one that fills in defaults.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthAccountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthAccountResponse>() {
    /**
     * The indices 0 to 3 are the branches of the when in fromJson, so reordering these names means
     * reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "provider",
            "providerId", "email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "uid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "email")

    /**
     * fromJson looks this up on first use and caches it. Volatile makes the cached value visible
     * to other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AuthAccountResponse>? = null

    /**
     * 41 is the exact length: 21 characters of prefix, 19 of class name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("AuthAccountResponse").append(')') }

    override fun fromJson(reader: JsonReader): AuthAccountResponse {
        var uid: String? = null
        var provider: String? = null
        var providerId: String? = null
        var email: String? = null
        // Every bit starts set. Reading email clears bit 3 (0x8), so the mask records that the key
        // was present, even when its value was null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key with a JSON null fails here through unexpectedNull, while an
                // absent key fails later through missingProperty. A repeated key overwrites the
                // earlier value.
                0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid",
                        reader)
                1 -> provider = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("provider", "provider", reader)
                2 -> providerId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("providerId", "providerId", reader)
                3 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 3 cleared is -9, which equals 0x8.inv(), so this branch runs only when email
        // was read, null included.
        return if (mask0 == 0x00000008.inv()) {
            AuthAccountResponse(
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
                providerId = providerId ?: throw Util.missingProperty("providerId", "providerId", reader),
                email = email
            )
        } else {
            // When email is absent, the mask is still -1. Bit 3 set tells the synthetic
            // constructor to use email's declared default, and the final null fills the marker
            // parameter.
            val localConstructor: Constructor<AuthAccountResponse> = this.constructorRef
                    ?: AuthAccountResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, 
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                uid ?: throw Util.missingProperty("uid", "uid", reader),
                provider ?: throw Util.missingProperty("provider", "provider", reader),
                providerId ?: throw Util.missingProperty("providerId", "providerId", reader),
                email,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AuthAccountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("provider")
        stringAdapter.toJson(writer, value_.provider)
        writer.name("providerId")
        stringAdapter.toJson(writer, value_.providerId)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
