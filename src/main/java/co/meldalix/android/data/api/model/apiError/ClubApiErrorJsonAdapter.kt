/*
 * Reads and writes ClubApiError as a JSON object with the keys name and desc. fromJson requires
 * name and records in a bitmask whether desc appeared. It then calls either the primary
 * constructor or the Kotlin default-arguments constructor, which it finds by reflection once and
 * caches. toJson always writes both keys.
 */
package co.meldalix.android.data.api.model.apiError

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClubApiErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ClubApiError>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "desc",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "desc",
    )


    @Volatile
    private var constructorRef: Constructor<ClubApiError>? = null

    /**
     * Capacity 34 is the length of the built text: 21 for the prefix, 12 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("ClubApiError").append(')') }

    override fun fromJson(reader: JsonReader): ClubApiError {
        var name: String? = null
        var desc: String? = null
        // All bits set means each defaulted parameter uses its default; bit 1 (value 2) stands for
        // desc.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for name throws; a repeated key keeps the last value.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                }

                1 -> {
                    desc = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 even when desc is JSON null: -1 and -3 gives -3.
                    mask0 = mask0 and -3
                }

                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A value of -3 means desc was present, so no default is needed and the plain constructor
        // suffices.
        if (mask0 == -3) {
            return ClubApiError(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                desc = desc,
            )
        }

        var constructor = constructorRef
        if (constructor == null) {
            constructor = ClubApiError::class.java.getDeclaredConstructor(
                   String::class.java,
                   String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        }

        // Example: {"name":"X"} leaves mask0 at -1, so bit 1 tells the constructor to default
        // desc; the final null fills the marker parameter.
        return constructor.newInstance(
            name ?: throw Util.missingProperty("name", "name", reader),
            desc,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClubApiError?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.desc)
        writer.endObject()
    }}
