/*
 * Converts each kind of article block into the request body the API receives, made of an optional
 * id, a type, a content type and a raw JSON data object. fromArticleBlock picks a converter by the
 * block's subtype: paragraphs get their data by serializing an ArticleBlockDataPayload, while the
 * other blocks reuse the type, content type and raw data already held on their payload. Blocks
 * reached through a Local variant or Uploaded.MediaFile are sent with a null id, and Remote blocks
 * carry the id from the block or its payload.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.article.ArticleBlock
import co.meldalix.android.ui.model.article.ArticleBlockType
import co.meldalix.android.utils.serialize.VlumMoshi
import co.meldalix.android.utils.serialize.model.RawJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The property rawData is read from and written to the JSON key "data", and id is the only field
 * that may be null.
 */
@JsonClass(generateAdapter = true)
data class ArticleBlockRequestPayload(
    val id: String?,
    val type: String,
    val contentType: String,
    @Json(name = "data") val rawData: RawJson,
) {
    companion object {
        private const val TAG = "ArticleBlockRequestPayload"

        fun fromArticleBlock(block: ArticleBlock): ArticleBlockRequestPayload {
            // The when is an expression with no else branch, so it compiles only while it covers
            // every ArticleBlock subtype, and a new subtype needs its own branch here.
            return when (block) {
                is ArticleBlock.Local.Paragraph -> fromParagraph(block)
                is ArticleBlock.Remote.Paragraph -> fromParagraph(block)
                is ArticleBlock.Uploaded.MediaFile -> fromArticleBlockContentPayload(block.payload)
                is ArticleBlock.Local.MediaFile -> fromLocalMediaFile(block)
                is ArticleBlock.Local.OEmbedVideo -> fromArticleBlockContentPayload(block.payload)
                is ArticleBlock.Remote.OEmbedVideo -> fromArticleBlockPayload(block.payload)
                is ArticleBlock.Local.OEmbedRich -> fromArticleBlockContentPayload(block.payload)
                is ArticleBlock.Remote.OEmbedRich -> fromArticleBlockPayload(block.payload)
                is ArticleBlock.Local.GeneralLink -> fromArticleBlockContentPayload(block.payload)
                is ArticleBlock.Remote.GeneralLink -> fromArticleBlockPayload(block.payload)
                is ArticleBlock.Local.Unknown -> fromArticleBlockContentPayload(block.payload)
                is ArticleBlock.Remote.Unknown -> fromArticleBlockPayload(block.payload)
                is ArticleBlock.Remote.UploadedImage  -> fromArticleBlockPayload(block.payload)
                is ArticleBlock.Remote.MediaFile -> fromArticleBlockPayload(block.payload)
            }
        }

        /**
         * The data object is built by serializing ArticleBlockDataPayload.fromArticleBlock(block)
         * with VlumMoshi.serializeNonNull and wrapping the result in RawJson, and the id stays
         * null.
         */
        private fun fromParagraph(block: ArticleBlock.Local.Paragraph) = ArticleBlockRequestPayload(
            id = null,
            type = ArticleBlockType.PARAGRAPH.id,
            contentType = block.contentType.id,
            rawData = RawJson(VlumMoshi.serializeNonNull(
                ArticleBlockDataPayload.fromArticleBlock(block)))
        )

        /**
         * Same conversion as the Local overload, except that the block's own id is kept.
         */
        private fun fromParagraph(block: ArticleBlock.Remote.Paragraph) = ArticleBlockRequestPayload(
            id = block.id,
            type = ArticleBlockType.PARAGRAPH.id,
            contentType = block.contentType.id,
            rawData = RawJson(VlumMoshi.serializeNonNull(
                ArticleBlockDataPayload.fromArticleBlock(block)))
        )

        /**
         * Every call throws IllegalStateException, so callers must never pass an
         * ArticleBlock.Local.MediaFile to fromArticleBlock.
         */
        private fun fromLocalMediaFile(block: ArticleBlock.Local.MediaFile): ArticleBlockRequestPayload {
            throw IllegalStateException("ArticleBlockPayload conversion not allowed, src: ArticleBlock.Local.MediaFile")
        }

        /**
         * Copies type, contentType and rawData unchanged from the content payload and sends no id.
         */
        private fun fromArticleBlockContentPayload(payload: ArticleBlockContentPayload) = ArticleBlockRequestPayload(
            id = null,
            type = payload.type,
            contentType = payload.contentType,
            rawData = payload.rawData
        )

        /**
         * Copies all four fields unchanged, including the payload's id.
         */
        private fun fromArticleBlockPayload(payload: ArticleBlockPayload) = ArticleBlockRequestPayload(
            id = payload.id,
            type = payload.type,
            contentType = payload.contentType,
            rawData = payload.rawData
        )
    }
}
