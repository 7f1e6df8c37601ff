/*
 * Converts GoogleSignInRequest to and from a JSON object with the keys idToken and platform.
 * fromJson reads keys in any order, skips unknown ones, and records in a bit mask whether platform
 * appeared. That mask decides between calling the constructor directly and calling a reflective
 * constructor that fills in the default platform. toJson always writes both keys.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoogleSignInRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GoogleSignInRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("idToken", "platform")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "idToken"
    )

    /**
     * The constructor lookup is cached here after its first use. It is volatile so that a store on
     * one thread is seen by others, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GoogleSignInRequest>? = null

    override fun fromJson(reader: JsonReader): GoogleSignInRequest {
        var idToken: String? = null
        var platform: String? = null
        // With every bit set, every defaultable parameter falls back to its default; a bit is
        // cleared once its key is read. If a key repeats, the last value wins.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    idToken = stringAdapter.fromJson(reader)
                    if (idToken == null) {
                        throw Util.unexpectedNull(
                            "idToken",
                            "idToken", reader
                        )
                    }
                }
                1 -> {
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull(
                            "platform",
                            "platform", reader
                        )
                    }
                    // Clears bit 1, which stands for the platform parameter: -1 and 2.inv() gives
                    // 0xfffffffd.
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is true only when platform was read, so every argument is known and platform!!
        // cannot fail. Otherwise bit 1 stays set and the constructor applies the default
        // "android".
        if (mask0 == 0xfffffffd.toInt()) {
            return GoogleSignInRequest(
                idToken = idToken ?: throw Util.missingProperty("idToken", "idToken", reader),
                platform = platform!!
            )
        } else {
            val localConstructor: Constructor<GoogleSignInRequest> = constructorRef
                ?: GoogleSignInRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            return localConstructor.newInstance(
                idToken
                    ?: throw Util.missingProperty(
                        "idToken",
                        "idToken", reader
                    ), platform, mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GoogleSignInRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idToken")
        stringAdapter.toJson(writer, value_.idToken)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GoogleSignInRequest").append(')')
    }
}
