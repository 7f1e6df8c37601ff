/*
 * Moshi adapter between JSON and ArModelDataResponse. fromJson reads path with a non-null String
 * adapter, reads transform and animation with nullable nested adapters, and skips unknown keys. A
 * bit mask tracks which defaulted parameters were present. If both were, the constructor is called
 * directly; otherwise a cached reflective constructor receives the mask, so Kotlin applies
 * defaults to the absent ones.
 */
package co.meldalix.android.data.api.model.camera

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArModelDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArModelDataResponse>() {
    /**
     * Positions 0, 1 and 2 are the branch numbers selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("path", "transform", "animation")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "path")

    private val nullableArModelDataTransformResponseAdapter: JsonAdapter<ArModelDataTransformResponse?> =
        moshi.adapter(ArModelDataTransformResponse::class.java, emptySet(), "transform")

    private val nullableArModelDataAnimationResponseAdapter: JsonAdapter<ArModelDataAnimationResponse?> =
        moshi.adapter(ArModelDataAnimationResponse::class.java, emptySet(), "animation")

    /**
     * Volatile, so a constructor looked up on one thread is visible to others; concurrent first
     * calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<ArModelDataResponse>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ArModelDataResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ArModelDataResponse {
        // Bit 1 stands for transform and bit 2 for animation; each starts set, meaning use the
        // default.
        var mask0 = -1
        var path: String? = null
        var transform: ArModelDataTransformResponse? = null
        var animation: ArModelDataAnimationResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
                        reader)
                }
                1 -> {
                    transform = nullableArModelDataTransformResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    animation = nullableArModelDataAnimationResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Example: both keys present clears bits 1 and 2, giving 0xfffffff9 and the direct call.
        // With only transform the mask is 0xfffffffd, bit 2 stays set and animation takes its
        // default.
        if (mask0 == 0xfffffff9.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return ArModelDataResponse(
                path = path ?: throw Util.missingProperty("path", "path", reader),
                transform = transform,
                animation = animation
            )
        } else {
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ArModelDataResponse> =
                this.constructorRef ?:
                ArModelDataResponse::class.java.getDeclaredConstructor(String::class.java,
                    ArModelDataTransformResponse::class.java, ArModelDataAnimationResponse::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // A missing path throws before newInstance is invoked; mask0 and the trailing null
            // fill the mask and marker parameters.
            return localConstructor.newInstance(
                path ?: throw Util.missingProperty("path", "path", reader),
                transform,
                animation,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all three keys in order; a null transform or animation goes through the nullable
     * adapters.
     */
    override fun toJson(writer: JsonWriter, value_: ArModelDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("transform")
        nullableArModelDataTransformResponseAdapter.toJson(writer, value_.transform)
        writer.name("animation")
        nullableArModelDataAnimationResponseAdapter.toJson(writer, value_.animation)
        writer.endObject()
    }
}
