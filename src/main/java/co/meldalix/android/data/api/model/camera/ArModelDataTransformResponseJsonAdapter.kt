/*
 * Converts ArModelDataTransformResponse to and from a JSON object. fromJson decodes each known key
 * through the shared value adapters and records which keys it saw in a bit mask. If any key was
 * missing, it builds the object through the default-argument constructor, which it looks up by
 * reflection once and then caches. toJson writes all three keys.
 */
package co.meldalix.android.data.api.model.camera

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArModelDataTransformResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ArModelDataTransformResponse>() {

    /**
     * The index order here fixes the selectName results 0, 1 and 2 that fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("scale", "rotation", "translation")
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "scale")
    /**
     * One adapter serves both rotation and translation.
     */
    private val nullableVectorPayloadAdapter: JsonAdapter<VectorPayload?> =
        moshi.adapter(VectorPayload::class.java, emptySet(), "rotation")
    /**
     * Volatile so that a constructor cached by one thread is visible to other threads; concurrent
     * first calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<ArModelDataTransformResponse>? = null

    override fun toString(): String {
        val sb = StringBuilder(50)
        sb.append("GeneratedJsonAdapter(").append("ArModelDataTransformResponse").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ArModelDataTransformResponse? {
        var scale: Float? = null
        var rotation: VectorPayload? = null
        var translation: VectorPayload? = null
        // Each bit left set marks a property that did not appear: bit 0 is scale, bit 1 is
        // rotation and bit 2 is translation.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means an unknown key; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    scale = nullableFloatAdapter.fromJson(reader)
                    // Clears bit 0 (mask and ~1); an explicit JSON null also counts as present.
                    mask = mask and -2
                }
                1 -> {
                    rotation = nullableVectorPayloadAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    translation = nullableVectorPayloadAdapter.fromJson(reader)
                    mask = mask and -5
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is ~7, so all three low bits being cleared means every key was seen.
        if (mask == -8) {
            return ArModelDataTransformResponse(
                scale = scale,
                rotation = rotation,
                translation = translation,
            )
        } else {
            // Example: if only scale is sent, mask is -2, so bits 1 and 2 stay set and the
            // constructor uses the defaults for rotation and translation.
            var localConstructor: Constructor<ArModelDataTransformResponse>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor = ArModelDataTransformResponse::class.java.getDeclaredConstructor(
                    Float::class.javaObjectType,
                    VectorPayload::class.java,
                    VectorPayload::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }

            val arModelDataTransformResponse = localConstructor.newInstance(
                scale as Any?,
                rotation as Any?,
                translation as Any?,
                mask,
                null
            ) as ArModelDataTransformResponse
            return arModelDataTransformResponse
        }
    }

    override fun toJson(writer: JsonWriter, value: ArModelDataTransformResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scale")
        nullableFloatAdapter.toJson(writer, value.scale)
        writer.name("rotation")
        nullableVectorPayloadAdapter.toJson(writer, value.rotation)
        writer.name("translation")
        nullableVectorPayloadAdapter.toJson(writer, value.translation)
        writer.endObject()
    }
}
