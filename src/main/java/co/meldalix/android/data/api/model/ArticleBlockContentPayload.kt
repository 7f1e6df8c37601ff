/*
 * Models one article block from the API and turns it into ArticleBlock UI models. The raw data
 * JSON is parsed once into an ArticleBlockDataPayload when the instance is built, and becomes null
 * if parsing fails. Embed types map to Local blocks through a nullable wrapper that logs and
 * reports errors, while the uploaded media path throws directly on bad input.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.article.ArticleBlock
import co.meldalix.android.ui.model.article.ArticleBlockContentType
import co.meldalix.android.ui.model.article.ArticleBlockType
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import co.meldalix.android.utils.serialize.VlumMoshi
import co.meldalix.android.utils.serialize.model.RawJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleBlockContentPayload(
    val type: String,
    val contentType: String,

    @Json(name = "data")
    val rawData: RawJson,

    val fallback: ArticleBlockFallbackPayload? = null,
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and the copy
     * arguments, and each copy parses rawData again. A parse failure is logged, reported and
     * yields null instead of throwing.
     */
    val data: ArticleBlockDataPayload? = try {
        VlumMoshi.fromJson(rawData.data, ArticleBlockDataPayload::class.java)
    } catch (e: Exception) {
        DlLog.e(TAG, "invalid ArticleBlockDataPayload")
        DlSentry.capture(e)
        null
    }

    private fun toLocalEmbedArticleBlock(): ArticleBlock.Local {
        // Each embed type needs both a recognised contentType and parsed data, or error throws
        // IllegalStateException. A null from ArticleBlockType.of becomes Unknown with the optional
        // fallback.
        return when (ArticleBlockType.of(type)) {
            ArticleBlockType.OEMBED_RICH -> {
                val contentType = ArticleBlockContentType.of(contentType)
                if (contentType == null || data == null) {
                    error("invalid payload, ArticleBlock.OEmbedRich, payload: $this")
                }
                ArticleBlock.Local.OEmbedRich(
                    contentType = contentType,
                    data = data.toArticleBlockOEmbedRichData(),
                    payload = this,
                )
            }

            ArticleBlockType.OEMBED_VIDEO -> {
                val contentType = ArticleBlockContentType.of(contentType)
                if (contentType == null || data == null) {
                    error("invalid payload, ArticleBlock.OEmbedVideo, payload: $this")
                }
                ArticleBlock.Local.OEmbedVideo(
                    contentType = contentType,
                    data = data.toArticleBlockOEmbedVideoData(),
                    payload = this,
                )
            }

            ArticleBlockType.GENERAL_LINK -> {
                val contentType = ArticleBlockContentType.of(contentType)
                if (contentType == null || data == null) {
                    error("invalid payload, ArticleBlock.GeneralLink, payload: $this")
                }
                ArticleBlock.Local.GeneralLink(
                    contentType = contentType,
                    data = data.toArticleBlockGeneralLinkData(),
                    payload = this,
                )
            }

            // These known types are rejected here, so toLocalEmbedArticleBlockOrNull returns null
            // for them.
            ArticleBlockType.UPLOADED_IMAGE,
            ArticleBlockType.MEDIA_FILE,
            ArticleBlockType.PARAGRAPH,
            -> error("not supported, type: $type")

            null -> ArticleBlock.Local.Unknown(
                fallbackData = fallback?.toFallbackData(),
                payload = this,
            )
        }
    }

    /**
     * Any Exception from the mapping, including the error calls above, is logged, sent to DlSentry
     * and turned into null.
     */
    fun toLocalEmbedArticleBlockOrNull(): ArticleBlock.Local? {
        return try {
            toLocalEmbedArticleBlock()
        } catch (e: Exception) {
            DlLog.e(TAG, "toLocalEmbedArticleBlock failed", e)
            DlSentry.capture(e)
            null
        }
    }

    /**
     * Does not look at type. A missing contentType or data throws IllegalStateException to the
     * caller, unlike the embed path.
     */
    fun toUploadedMediaFileArticleBlock(localId: String): ArticleBlock.Uploaded.MediaFile {
        val contentType = ArticleBlockContentType.of(contentType)
        if (contentType == null || data == null) {
            error("invalid payload, ArticleBlock.MediaFile, payload: $this")
        }
        return ArticleBlock.Uploaded.MediaFile(
            localId = localId,
            contentType = contentType,
            data = data.toArticleBlockMediaFileData(),
            payload = this,
        )
    }

    companion object {
        private const val TAG = "ArticleBlockContentPayload"
    }
}
