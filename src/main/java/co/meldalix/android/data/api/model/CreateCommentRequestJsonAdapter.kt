/*
 * Converts [CreateCommentRequest] to and from a JSON object. fromJson collects each known key into
 * a local and notes which of the two optional keys appeared. It builds directly through the
 * primary constructor when both appeared; otherwise it passes a presence mask to a cached
 * constructor that supplies the defaults.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [CreateCommentRequest].
 */
class CreateCommentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateCommentRequest>() {

    companion object {
        // Wire-format JSON keys. Mirrors every @Json annotation in
        // CreateCommentRequest.kt — keep them in lockstep.
        private val NAMES: Array<String> = arrayOf(
            "clubPostId",
            "content",
            "contentImageId",
            "stickerId",
        )
    }

    private val options: JsonReader.Options = JsonReader.Options.of(*NAMES)
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "clubPostId")
    /**
     * fromJson throws when stringAdapter returns null, but stores results from this adapter
     * unchanged.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "mediaFileId")

    override fun toString(): String = "GeneratedJsonAdapter(CreateCommentRequest)"

    @Volatile
    private var constructorRef: Constructor<CreateCommentRequest>? = null

    override fun fromJson(reader: JsonReader): CreateCommentRequest {
        var clubPostId: String? = null
        var content: String? = null
        var mediaFileId: String? = null
        // Set when the key appears at all, including with a JSON null value.
        var mediaFileIdSet = false
        var stickerId: String? = null
        var stickerIdSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in NAMES, or -1 when the key is not in it.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null clubPostId or content fails right away; an absent one fails below with
                // missingProperty.
                0 -> clubPostId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clubPostId", "clubPostId", reader)
                1 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                2 -> mediaFileId = nullableStringAdapter.fromJson(reader).also { mediaFileIdSet = true }
                3 -> stickerId = nullableStringAdapter.fromJson(reader).also { stickerIdSet = true }
            }
        }
        reader.endObject()

        val mask = nullableFlagsMask(mediaFileIdSet, stickerIdSet)
        // Example: when both contentImageId and stickerId are present, bits 2 and 3 are cleared
        // from -1, which matches 0b001100.inv().
        if (mask == 0b001100.inv()) {
            // Every optional field was present, so no defaults are needed.
            return CreateCommentRequest(
                clubPostId ?: throw Util.missingProperty("clubPostId", "clubPostId", reader),
                content ?: throw Util.missingProperty("content", "content", reader),
                mediaFileId,
                stickerId,
            )
        }

        // Example: if only stickerId was sent, bit 2 stays set and mediaFileId receives its
        // default here.
        val localConstructorRef = constructorRef
            ?: CreateCommentRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
                .also { constructorRef = it }
        return localConstructorRef.newInstance(
            clubPostId ?: throw Util.missingProperty("clubPostId", "clubPostId", reader),
            content ?: throw Util.missingProperty("content", "content", reader),
            mediaFileId,
            stickerId,
            mask,
            null,
        )
    }

    /**
     * Calls name for all four keys in NAMES order, even when an optional value is null.
     */
    override fun toJson(writer: JsonWriter, value: CreateCommentRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clubPostId")
        stringAdapter.toJson(writer, value.clubPostId)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("contentImageId")
        nullableStringAdapter.toJson(writer, value.mediaFileId)
        writer.name("stickerId")
        nullableStringAdapter.toJson(writer, value.stickerId)
        writer.endObject()
    }

    // A set bit tells the default constructor to use the parameter's default value.
    private fun nullableFlagsMask(mediaFileIdSet: Boolean, stickerIdSet: Boolean): Int {
        // Bit 2 is mediaFileId and bit 3 is stickerId, matching their constructor parameter
        // positions.
        var mask = -1
        if (mediaFileIdSet) mask = mask and 0b000100.inv()
        if (stickerIdSet) mask = mask and 0b001000.inv()
        return mask
    }
}
