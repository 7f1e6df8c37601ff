/*
 * Models article content as a sealed tree of blocks in three groups: Local blocks keyed by a
 * generated localId, Uploaded media blocks that also carry a localId, and Remote blocks keyed by
 * id. Local and Uploaded blocks hold an ArticleBlockContentPayload, while Remote blocks hold an
 * ArticleBlockPayload. Because every level is sealed, a when over ArticleBlock, or over any one
 * group, can be exhaustive without an else branch. The companion check groups the media variants
 * from all three groups.
 */
package co.meldalix.android.ui.model.article

import android.net.Uri
import android.util.Size

import co.meldalix.android.data.api.model.ArticleBlockContentPayload
import co.meldalix.android.data.api.model.ArticleBlockPayload

import java.util.UUID

sealed class ArticleBlock {
    sealed class Local : ArticleBlock() {
        /**
         * Each Local subclass defaults this to a fresh random UUID per construction, while copy()
         * keeps the current value. Because data-class equality includes localId, two
         * Paragraph("a") built with default ids are not equal.
         */
        abstract val localId: String

        /**
         * contentType defaults to TEXT, so a text-only call such as Paragraph(text = "a") yields a
         * TEXT block.
         */
        data class Paragraph(
            override val localId: String = UUID.randomUUID().toString(),
            val contentType: ArticleBlockContentType = ArticleBlockContentType.TEXT,
            val text: String
        ) : Local()

        /**
         * Unlike the other media variants, this holds a Uri and a Size rather than an
         * ArticleBlockData and a payload, and its contentType defaults to IMAGE.
         */
        data class MediaFile(
            override val localId: String = UUID.randomUUID().toString(),
            val contentType: ArticleBlockContentType = ArticleBlockContentType.IMAGE,
            val uri: Uri,
            val size: Size
        ) : Local()

        data class OEmbedVideo(
            override val localId: String = UUID.randomUUID().toString(),
            val contentType: ArticleBlockContentType,
            val data: ArticleBlockData.OEmbedVideo,
            val payload: ArticleBlockContentPayload
        ) : Local()

        data class OEmbedRich(
            override val localId: String = UUID.randomUUID().toString(),
            val contentType: ArticleBlockContentType,
            val data: ArticleBlockData.OEmbedRich,
            val payload: ArticleBlockContentPayload
        ) : Local()

        data class GeneralLink(
            override val localId: String = UUID.randomUUID().toString(),
            val contentType: ArticleBlockContentType,
            val data: ArticleBlockData.GeneralLink,
            val payload: ArticleBlockContentPayload
        ) : Local()

        /**
         * This variant has no contentType, and fallbackData may be null, so readers must handle a
         * block with neither.
         */
        data class Unknown(
            override val localId: String = UUID.randomUUID().toString(),
            val fallbackData: ArticleBlockFallbackData?,
            val payload: ArticleBlockContentPayload
        ) : Local()
    }

    sealed class Uploaded : ArticleBlock() {
        abstract val localId: String

        /**
         * localId has no default here, so every caller must pass one explicitly.
         */
        data class MediaFile(
            override val localId: String,
            val contentType: ArticleBlockContentType,
            val data: ArticleBlockData.MediaFile,
            val payload: ArticleBlockContentPayload
        ) : Uploaded()
    }

    sealed class Remote : ArticleBlock() {
        abstract val id: String

        data class Paragraph(
            override val id: String,
            val contentType: ArticleBlockContentType,
            val text: String
        ) : Remote()

        data class UploadedImage(
            override val id: String,
            val contentType: ArticleBlockContentType,
            val data: ArticleBlockData.UploadedImage,
            val payload: ArticleBlockPayload
        ) : Remote()

        data class MediaFile(
            override val id: String,
            val contentType: ArticleBlockContentType,
            val data: ArticleBlockData.MediaFile,
            val payload: ArticleBlockPayload
        ) : Remote()

        data class OEmbedVideo(
            override val id: String,
            val contentType: ArticleBlockContentType,
            val data: ArticleBlockData.OEmbedVideo,
            val payload: ArticleBlockPayload
        ) : Remote()

        data class OEmbedRich(
            override val id: String,
            val contentType: ArticleBlockContentType,
            val data: ArticleBlockData.OEmbedRich,
            val payload: ArticleBlockPayload
        ) : Remote()

        data class GeneralLink(
            override val id: String,
            val contentType: ArticleBlockContentType,
            val data: ArticleBlockData.GeneralLink,
            val payload: ArticleBlockPayload
        ) : Remote()

        /**
         * Matches Local.Unknown, except that the key is id and the payload type differs.
         */
        data class Unknown(
            override val id: String,
            val fallbackData: ArticleBlockFallbackData?,
            val payload: ArticleBlockPayload
        ) : Remote()
    }

    companion object {
        /**
         * Returns true for exactly four types: Remote.UploadedImage, Local.MediaFile,
         * Uploaded.MediaFile and Remote.MediaFile. Any other block, for example Local.Paragraph,
         * returns false.
         */
        fun checkMediaFileBlock(block: ArticleBlock) =
            block is Remote.UploadedImage ||
                    block is Local.MediaFile ||
                    block is Uploaded.MediaFile ||
                    block is Remote.MediaFile
    }
}
