/*
 * Converts UpdateCommentRequest to and from JSON using the keys id, content, contentImage and
 * sticker. fromJson collects each known key into a local and records in a bitmask which defaulted
 * parameters appeared. When both appeared, it calls the constructor directly. Otherwise it goes
 * through the Kotlin defaults constructor, found by reflection and cached in constructorRef.
 * toJson writes all four keys in a fixed order.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UpdateCommentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateCommentRequest>() {
    /**
     * Order matters: selectName returns the index into this list, and fromJson's when branches
     * rely on those indexes 0 to 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "content", "contentImage", "sticker")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "commentId")

    private val nullableUploadedFileUpdateActionPayloadAdapter:
            JsonAdapter<UploadedFileUpdateActionPayload?> = moshi.adapter(UploadedFileUpdateActionPayload::class.java,
        emptySet(), "media")

    private val nullableStickerUpdateActionPayloadAdapter:
            JsonAdapter<StickerUpdateActionPayload?> = moshi.adapter(StickerUpdateActionPayload::class.java,
        emptySet(), "sticker")

    /**
     * Volatile so a constructor found on one thread is seen by others; two racing first calls may
     * each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateCommentRequest>? = null

    public override fun toString(): String = buildString(
        42) {
        append("GeneratedJsonAdapter(").append("UpdateCommentRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): UpdateCommentRequest {
        var commentIdRaw: String? = null
        var contentRaw: String? = null
        var media: UploadedFileUpdateActionPayload? = null
        var sticker: StickerUpdateActionPayload? = null
        // Every bit starts set, and a set bit tells the defaults constructor to use that
        // parameter's default. The branches clear bit 2 for media and bit 3 for sticker, matching
        // their constructor positions.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> commentIdRaw = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("commentId", "id", reader)
                1 -> contentRaw = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("content", "content", reader)
                2 -> {
                    // An explicit JSON null is accepted here and still clears the bit, giving the
                    // same null as the default would.
                    media = nullableUploadedFileUpdateActionPayloadAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    sticker = nullableStickerUpdateActionPayloadAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with bits 2 and 3 cleared, meaning both optional keys were seen.
        // Example: {"id":"a","content":"b","contentImage":null} leaves 0xfffffffb, so the else
        // branch runs and sticker takes its default.
        if (mask0 == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UpdateCommentRequest(
                commentId = commentIdRaw ?: throw Util.missingProperty("commentId", "id", reader),
                content = contentRaw ?: throw Util.missingProperty("content", "content", reader),
                media = media,
                sticker = sticker
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UpdateCommentRequest> = this.constructorRef ?:
            UpdateCommentRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, UploadedFileUpdateActionPayload::class.java,
                    StickerUpdateActionPayload::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The required values are checked on this path too, so a missing id or content fails
            // either way; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                commentIdRaw ?: throw Util.missingProperty("commentId", "id", reader),
                contentRaw ?: throw Util.missingProperty("content", "content", reader),
                media,
                sticker,
                mask0,
                null
                // Marker object
            )
        }
    }

    /**
     * Nullable fields are written even when null; whether such a pair reaches the output depends
     * on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: UpdateCommentRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.commentId)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("contentImage")
        nullableUploadedFileUpdateActionPayloadAdapter.toJson(writer, value_.media)
        writer.name("sticker")
        nullableStickerUpdateActionPayloadAdapter.toJson(writer, value_.sticker)
        writer.endObject()
    }
}
