/*
 * Reads and writes `ArticleBlockDataPayload` as a JSON object with thirteen known keys through
 * Moshi. `fromJson` matches each key against a fixed name table, decodes its value with a nested
 * adapter for that field type, and clears one bit in a mask per key seen. When every key was
 * present it calls the normal constructor. Otherwise it calls, through reflection, the constructor
 * that takes the mask so the absent parameters take their declared defaults. `toJson` writes all
 * thirteen keys in the same fixed order.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ArticleBlockDataPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleBlockDataPayload>() {
    /**
     * The position of each name here is the index `selectName` returns, so it drives both the
     * `when` branches and the mask bit each field clears. Reordering or inserting a name means
     * renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text",
            "markdown", "image", "link", "provider", "title", "thumbnail", "media",
            "video", "mobileVideo", "content", "mobileContent", "meta")

    /**
     * One adapter instance serves all four string fields: `text`, `link`, `provider` and `title`.
     * The image, video and content adapters below are likewise shared by each field pair of the
     * same type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "text")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "markdown")

    private val nullableImagePayloadAdapter: JsonAdapter<ImagePayload?> =
            moshi.adapter(ImagePayload::class.java, emptySet(), "image")

    private val nullableMediaPayloadAdapter: JsonAdapter<MediaPayload?> =
            moshi.adapter(MediaPayload::class.java, emptySet(), "media")

    private val nullableArticleBlockDataVideoPayloadAdapter:
            JsonAdapter<ArticleBlockDataVideoPayload?> = moshi.adapter(ArticleBlockDataVideoPayload::class.java, emptySet(), "video")

    private val nullableArticleBlockDataContentPayloadAdapter:
            JsonAdapter<ArticleBlockDataContentPayload?> = moshi.adapter(ArticleBlockDataContentPayload::class.java, emptySet(),
            "content")

    private val nullableArticleBlockDataMetaPayloadAdapter:
            JsonAdapter<ArticleBlockDataMetaPayload?> = moshi.adapter(ArticleBlockDataMetaPayload::class.java, emptySet(), "meta")

    @Volatile
    private var constructorRef: Constructor<ArticleBlockDataPayload>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ArticleBlockDataPayload").append(')')
    }

    /**
     * Keys may come in any order. A repeated key overwrites the earlier value, and an explicit
     * JSON null still counts as present because it clears the bit like any other value.
     */
    override fun fromJson(reader: JsonReader): ArticleBlockDataPayload {
        var text: String? = null
        var markdown: Boolean? = null
        var image: ImagePayload? = null
        var link: String? = null
        var provider: String? = null
        var title: String? = null
        var thumbnail: ImagePayload? = null
        var media: MediaPayload? = null
        var video: ArticleBlockDataVideoPayload? = null
        var mobileVideo: ArticleBlockDataVideoPayload? = null
        var content: ArticleBlockDataContentPayload? = null
        var mobileContent: ArticleBlockDataContentPayload? = null
        var meta: ArticleBlockDataMetaPayload? = null
        // All 32 bits start set, meaning "use the default". Bit i is cleared when the key at index
        // i of `options` is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are skipped, so unknown keys, including nested
                    // objects, are ignored rather than failing the read.
                    reader.skipValue()
                }
                0 -> {
                    text = this.nullableStringAdapter.fromJson(reader)
                    // Example: after reading only `text`, `mask0` is -1 and ~1, which is
                    // `0xFFFFFFFE`.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    markdown = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    image = this.nullableImagePayloadAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    link = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    provider = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    thumbnail = this.nullableImagePayloadAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    media = this.nullableMediaPayloadAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    video = this.nullableArticleBlockDataVideoPayloadAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    mobileVideo = this.nullableArticleBlockDataVideoPayloadAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    content = this.nullableArticleBlockDataContentPayloadAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    mobileContent = this.nullableArticleBlockDataContentPayloadAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    meta = this.nullableArticleBlockDataMetaPayloadAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
            }
        }
        reader.endObject()
        // Thirteen fields use bits 0 to 12, or `0x1FFF`. Clearing all of them from -1 leaves
        // `0xFFFFE000`, so this branch is taken only when every key appeared in the JSON.
        if (mask0 == 0xffffe000.toInt()) {
            return co.meldalix.android.data.api.model.ArticleBlockDataPayload(
                text = text,
                markdown = markdown,
                image = image,
                link = link,
                provider = provider,
                title = title,
                thumbnail = thumbnail,
                media = media,
                video = video,
                mobileVideo = mobileVideo,
                content = content,
                mobileContent = mobileContent,
                meta = meta,
            )
        }
        // The lookup's parameter list must match the data class's thirteen parameter types in
        // order, followed by the Int mask and the marker type. Adding or retyping a field in
        // `ArticleBlockDataPayload` requires updating this list, `options` and the mask bits
        // together.
        val localConstructor: Constructor<ArticleBlockDataPayload> =
        this.constructorRef ?:
        ArticleBlockDataPayload::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.javaObjectType, ImagePayload::class.java,
                String::class.java, String::class.java, String::class.java,
                ImagePayload::class.java, MediaPayload::class.java,
                ArticleBlockDataVideoPayload::class.java,
                ArticleBlockDataVideoPayload::class.java,
                ArticleBlockDataContentPayload::class.java,
                ArticleBlockDataContentPayload::class.java,
                ArticleBlockDataMetaPayload::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
        // Every bit still set in `mask0` tells the constructor to replace that argument with its
        // declared default. For `{"text":"a"}`, bits 1 to 12 stay set, so all other fields take
        // their defaults. Because every default is null, this gives the same object the direct
        // path would.
        return localConstructor.newInstance(
            text,
            markdown,
            image,
            link,
            provider,
            title,
            thumbnail,
            media,
            video,
            mobileVideo,
            content,
            mobileContent,
            meta,
            mask0,
            /* DefaultConstructorMarker */ null,
        )
    }

    /**
     * Refuses a null payload instead of writing JSON null. Callers that need nulls must wrap the
     * adapter with `nullSafe()`, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: ArticleBlockDataPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field gets its name written even when its value is null. Whether the null keys
        // actually appear in the output follows the writer's `serializeNulls` setting.
        writer.name("text")
        this.nullableStringAdapter.toJson(writer, value_.text)
        writer.name("markdown")
        this.nullableBooleanAdapter.toJson(writer, value_.markdown)
        writer.name("image")
        this.nullableImagePayloadAdapter.toJson(writer, value_.image)
        writer.name("link")
        this.nullableStringAdapter.toJson(writer, value_.link)
        writer.name("provider")
        this.nullableStringAdapter.toJson(writer, value_.provider)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("thumbnail")
        this.nullableImagePayloadAdapter.toJson(writer, value_.thumbnail)
        writer.name("media")
        this.nullableMediaPayloadAdapter.toJson(writer, value_.media)
        writer.name("video")
        this.nullableArticleBlockDataVideoPayloadAdapter.toJson(writer, value_.video)
        writer.name("mobileVideo")
        this.nullableArticleBlockDataVideoPayloadAdapter.toJson(writer, value_.mobileVideo)
        writer.name("content")
        this.nullableArticleBlockDataContentPayloadAdapter.toJson(writer, value_.content)
        writer.name("mobileContent")
        this.nullableArticleBlockDataContentPayloadAdapter.toJson(writer, value_.mobileContent)
        writer.name("meta")
        this.nullableArticleBlockDataMetaPayloadAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }
}
