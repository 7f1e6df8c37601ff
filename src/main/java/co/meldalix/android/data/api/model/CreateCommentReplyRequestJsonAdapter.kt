/*
 * Converts [CreateCommentReplyRequest] to and from a JSON object. fromJson reads each known key
 * into a local and records which optional keys appeared, then turns those flags into a bit mask.
 * If all three optional keys were seen it calls the primary constructor directly. Otherwise it
 * uses a cached, reflectively found constructor that takes the mask and fills in the absent values
 * from their defaults.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [CreateCommentReplyRequest]. The parent/mention comment fields
 * are written as `parentClubPostCommentId` / `mentionedClubPostCommentId`.
 */
class CreateCommentReplyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateCommentReplyRequest>() {

    companion object {
        /**
         * The order matters: selectName returns a key's position in this array, and the when
         * branches in fromJson match on positions 0 to 5.
         */
        private val NAMES: Array<String> = arrayOf(
            "clubPostId",
            "parentClubPostCommentId",
            "mentionedClubPostCommentId",
            "content",
            "contentImageId",
            "stickerId",
        )
    }

    private val options: JsonReader.Options = JsonReader.Options.of(*NAMES)
    /**
     * Both adapters handle String; fromJson throws when this one yields null and stores results
     * from nullableStringAdapter as given.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "clubPostId")
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "mentionedCommentId")

    override fun toString(): String = "GeneratedJsonAdapter(CreateCommentReplyRequest)"

    /**
     * Looked up on the first decode that lacks an optional key and reused after that; two threads
     * racing here would only look up the same constructor twice.
     */
    @Volatile
    private var constructorRef: Constructor<CreateCommentReplyRequest>? = null

    override fun fromJson(reader: JsonReader): CreateCommentReplyRequest {
        var clubPostId: String? = null
        var parentCommentId: String? = null
        var mentionedCommentId: String? = null
        // A flag turns true once its key appears, even when the value is a JSON null, so an
        // explicit null counts as present.
        var mentionedCommentIdSet = false
        var content: String? = null
        var mediaFileId: String? = null
        var mediaFileIdSet = false
        var stickerId: String? = null
        var stickerIdSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra keys don't
                    // fail decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required key sent as null fails here with unexpectedNull; a required key that
                // never appears fails later with missingProperty.
                0 -> clubPostId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clubPostId", "clubPostId", reader)
                1 -> parentCommentId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("parentCommentId", "parentClubPostCommentId", reader)
                2 -> mentionedCommentId = nullableStringAdapter.fromJson(reader).also { mentionedCommentIdSet = true }
                3 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                4 -> mediaFileId = nullableStringAdapter.fromJson(reader).also { mediaFileIdSet = true }
                5 -> stickerId = nullableStringAdapter.fromJson(reader).also { stickerIdSet = true }
            }
        }
        reader.endObject()

        val mask = nullableFlagsMask(mentionedCommentIdSet, mediaFileIdSet, stickerIdSet)
        // Example: when all three optional keys are present, bits 2, 4 and 5 of -1 are cleared,
        // which gives exactly 0b110100.inv(), so reflection is skipped.
        if (mask == 0b110100.inv()) {
            // Every optional field was present, so no defaults are needed.
            return CreateCommentReplyRequest(
                clubPostId ?: throw Util.missingProperty("clubPostId", "clubPostId", reader),
                parentCommentId ?: throw Util.missingProperty("parentCommentId", "parentClubPostCommentId", reader),
                mentionedCommentId,
                content ?: throw Util.missingProperty("content", "content", reader),
                mediaFileId,
                stickerId,
            )
        }

        // Example: if only contentImageId was sent, just bit 4 is cleared, so mentionedCommentId
        // and stickerId take their defaults through this constructor.
        val localConstructorRef = constructorRef
            ?: CreateCommentReplyRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
                .also { constructorRef = it }
        // Missing required values throw before construction; the trailing null fills the marker
        // parameter.
        return localConstructorRef.newInstance(
            clubPostId ?: throw Util.missingProperty("clubPostId", "clubPostId", reader),
            parentCommentId ?: throw Util.missingProperty("parentCommentId", "parentClubPostCommentId", reader),
            mentionedCommentId,
            content ?: throw Util.missingProperty("content", "content", reader),
            mediaFileId,
            stickerId,
            mask,
            null,
        )
    }

    /**
     * Calls name for all six keys in NAMES order, including optional keys whose values are null.
     */
    override fun toJson(writer: JsonWriter, value: CreateCommentReplyRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clubPostId")
        stringAdapter.toJson(writer, value.clubPostId)
        writer.name("parentClubPostCommentId")
        stringAdapter.toJson(writer, value.parentCommentId)
        writer.name("mentionedClubPostCommentId")
        nullableStringAdapter.toJson(writer, value.mentionedCommentId)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("contentImageId")
        nullableStringAdapter.toJson(writer, value.mediaFileId)
        writer.name("stickerId")
        nullableStringAdapter.toJson(writer, value.stickerId)
        writer.endObject()
    }

    // A set bit tells the default constructor to use the parameter's default value.
    private fun nullableFlagsMask(mentionedCommentIdSet: Boolean, mediaFileIdSet: Boolean, stickerIdSet: Boolean): Int {
        // The bits are constructor parameter positions: 2 is mentionedCommentId, 4 is mediaFileId
        // and 5 is stickerId. Clearing a bit marks that key as present.
        var mask = -1
        if (mentionedCommentIdSet) mask = mask and 0b000100.inv()
        if (mediaFileIdSet) mask = mask and 0b010000.inv()
        if (stickerIdSet) mask = mask and 0b100000.inv()
        return mask
    }
}
