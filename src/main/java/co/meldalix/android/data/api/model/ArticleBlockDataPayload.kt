/*
 * Carries the loosely typed data of one article block as exchanged with the API. Every field is
 * optional, and which fields matter depends on the kind of block. The companion builds outgoing
 * payloads from paragraph blocks. Each `to…Data` method goes the other way: it checks that the
 * fields its block kind needs are non-null, throws `IllegalStateException` with the target type
 * and the whole payload if any is missing, and otherwise maps the nested payloads to UI types.
 * Only `mobileVideo` and `mobileContent` feed these conversions; `video` and `content` are carried
 * but never read here.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.article.ArticleBlock
import co.meldalix.android.ui.model.article.ArticleBlockData

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleBlockDataPayload(
    val text: String? = null,
    val markdown: Boolean? = null,
    val image: ImagePayload? = null,
    val link: String? = null,
    val provider: String? = null,
    val title: String? = null,
    val thumbnail: ImagePayload? = null,
    val media: MediaPayload? = null,
    val video: ArticleBlockDataVideoPayload? = null,
    val mobileVideo: ArticleBlockDataVideoPayload? = null,
    val content: ArticleBlockDataContentPayload? = null,
    val mobileContent: ArticleBlockDataContentPayload? = null,
    val meta: ArticleBlockDataMetaPayload? = null,
) {
    companion object {
        /**
         * Both overloads build the same payload: only `text` is set, and `markdown` is always
         * false, so the text goes out marked as not markdown and every other field stays null.
         */
        fun fromArticleBlock(block: ArticleBlock.Local.Paragraph): ArticleBlockDataPayload {
            return ArticleBlockDataPayload(
                text = block.text,
                markdown = false,
            )
        }

        fun fromArticleBlock(block: ArticleBlock.Remote.Paragraph): ArticleBlockDataPayload {
            return ArticleBlockDataPayload(
                text = block.text,
                markdown = false,
            )
        }
    }

    /**
     * The null check both rejects a payload without an image and lets `image` be smart-cast to
     * non-null for `toImage()`.
     */
    fun toArticleBlockUploadedImageData(): ArticleBlockData.UploadedImage {
        if (image == null) {
            throw IllegalStateException("invalid payload, ArticleBlockData.UploadedImage, payload: $this")
        }
        return ArticleBlockData.UploadedImage(
            image = image.toImage(),
        )
    }

    /**
     * Same pattern as the image case: `media` is the single required field.
     */
    fun toArticleBlockMediaFileData(): ArticleBlockData.MediaFile {
        if (media == null) {
            throw IllegalStateException("invalid payload, ArticleBlockData.MediaFile, payload: $this")
        }
        return ArticleBlockData.MediaFile(
            media = media.toMedia(),
        )
    }

    /**
     * `link`, `provider` and `mobileVideo` are required, while `title` and `thumbnail` may be
     * absent. For example, a payload with `link`, `provider` and `mobileVideo` but no `thumbnail`
     * yields an `OEmbedVideo` whose thumbnail is null, but dropping `provider` throws.
     */
    fun toArticleBlockOEmbedVideoData(): ArticleBlockData.OEmbedVideo {
        if (link == null || provider == null || mobileVideo == null) {
            throw IllegalStateException("invalid payload, ArticleBlockData.OEmbedVideo, payload: $this")
        }
        return ArticleBlockData.OEmbedVideo(
            link = link,
            provider = provider,
            title = title,
            thumbnail = thumbnail?.toImage(),
            video = mobileVideo.toArticleBlockDataVideo(),
        )
    }

    /**
     * Like the video case, but it requires `mobileContent` and has no thumbnail, so a `thumbnail`
     * present in the payload is ignored here.
     */
    fun toArticleBlockOEmbedRichData(): ArticleBlockData.OEmbedRich {
        if (link == null || provider == null || mobileContent == null) {
            throw IllegalStateException("invalid payload, ArticleBlockData.OEmbedRich, payload: $this")
        }
        return ArticleBlockData.OEmbedRich(
            link = link,
            provider = provider,
            title = title,
            content = mobileContent.toArticleBlockDataContent(),
        )
    }

    /**
     * Needs only `link` and `meta`. `provider` is not checked, so a general link may arrive
     * without one.
     */
    fun toArticleBlockGeneralLinkData(): ArticleBlockData.GeneralLink {
        if (link == null || meta == null) {
            throw IllegalStateException("invalid payload, ArticleBlockData.GeneralLink, payload: $this")
        }
        return ArticleBlockData.GeneralLink(
            link = link,
            title = title,
            meta = meta.toArticleBlockDataMeta(),
        )
    }
}
