/*
 * Moshi adapter between a JSON object with name and desc and UserApiError. fromJson records in a
 * bit mask whether the defaulted desc appeared. It then either calls the constructor directly or,
 * through a cached reflective constructor, lets Kotlin fill in the default. A missing or null name
 * throws.
 */
package co.meldalix.android.data.api.model.apiError

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserApiErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserApiError>() {
    /**
     * Order matters: selectName returns 0 for name and 1 for desc, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "desc")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "desc")

    /**
     * Reflective default-argument constructor, looked up once and shared across threads; a race
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserApiError>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("UserApiError").append(')')
    }

    override fun fromJson(reader: JsonReader): UserApiError {
        // All bits set; bit 1 is cleared when desc is read, even if its value is null.
        var mask0 = -1
        var name: String? = null
        var desc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                }
                1 -> {
                    desc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"name":"a","desc":null} gives 0xfffffffd, so desc was supplied and the plain
        // constructor runs. {"name":"a"} leaves -1 and takes the reflective path, so desc gets its
        // default.
        if (mask0 == 0xfffffffd.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return UserApiError(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                desc = desc
            )
        } else {
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<UserApiError> = this.constructorRef
                ?: UserApiError::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }

            // Arguments follow the synthetic constructor's layout: declared parameters, the mask
            // marking which to default, then a null marker.
            return localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                desc,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserApiError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.desc)
        writer.endObject()
    }
}
