/*
 * Holds one article block as it arrives from the API and turns it into the UI's
 * ArticleBlock.Remote model. The block's inner "data" object is kept as raw JSON and parsed a
 * second time into ArticleBlockDataPayload when the payload is built, so a malformed inner object
 * leaves data null instead of failing the whole payload. toArticleBlockOrNull is the entry point:
 * it dispatches on the block type, checks that the content type resolves and the needed data is
 * present, and turns any failure into a logged, reported null.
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
data class ArticleBlockPayload(
    val id: String,
    val type: String,
    val contentType: String,
    @Json(name = "data") val rawData: RawJson,
    val fallback: ArticleBlockFallbackPayload? = null
) {

  companion object {
    private const val TAG = "ArticleBlockPayload"
  }

  /**
   * Parsed once per instance, in the initializer. Any exception from parsing is logged and
   * reported and leaves data null, which every typed branch below then treats as invalid.
   */
  val data: ArticleBlockDataPayload? =
    try {
      VlumMoshi.fromJson(rawData.data, ArticleBlockDataPayload::class.java)
    } catch (e: Exception) {
      DlLog.e(TAG, "invalid ArticleBlockDataPayload")
      DlSentry.capture(e)
      null
    }

  /**
   * Throws IllegalStateException when a known type has no resolvable content type or lacks its
   * required data. The message embeds this payload's data-class string. Callers go through
   * toArticleBlockOrNull.
   */
  private fun toArticleBlock(): ArticleBlock.Remote {
    return when (ArticleBlockType.of(type)) {
      ArticleBlockType.PARAGRAPH -> {
        val blockContentType = ArticleBlockContentType.of(contentType)
        // A paragraph needs data.text, so data {"text":null} with a valid content type still ends
        // in the throw below.
        val text: String? = data?.text
        if (blockContentType != null && text != null) {
          ArticleBlock.Remote.Paragraph(
            id = id,
            contentType = blockContentType,
            text = text
          )
        } else {
          throw IllegalStateException("invalid ArticleBlockPayload, payload: $this")
        }
      }

      ArticleBlockType.UPLOADED_IMAGE -> {
        val blockContentType = ArticleBlockContentType.of(contentType)
        // After this check Kotlin smart-casts data to non-null, so the conversion call below needs
        // no safe call.
        if (blockContentType != null && data?.image != null) {
          ArticleBlock.Remote.UploadedImage(
            id = id,
            contentType = blockContentType,
            data = data.toArticleBlockUploadedImageData(),
            payload = this
          )
        } else {
          throw IllegalStateException("invalid ArticleBlock.UploadedImage, payload: $this")
        }
      }

      ArticleBlockType.MEDIA_FILE -> {
        val blockContentType = ArticleBlockContentType.of(contentType)
        if (blockContentType != null && data?.media != null) {
          ArticleBlock.Remote.MediaFile(
            id = id,
            contentType = blockContentType,
            data = data.toArticleBlockMediaFileData(),
            payload = this
          )
        } else {
          throw IllegalStateException("invalid payload, ArticleBlock.MediaFile, payload: $this")
        }
      }

      // Video, rich and link blocks only require data itself to be non-null; which of its fields
      // they read is up to their conversion functions.
      ArticleBlockType.OEMBED_VIDEO -> {
        val blockContentType = ArticleBlockContentType.of(contentType)
        val oEmbedVideo = data
        if (blockContentType != null && oEmbedVideo != null) {
          ArticleBlock.Remote.OEmbedVideo(
            id = id,
            contentType = blockContentType,
            data = oEmbedVideo.toArticleBlockOEmbedVideoData(),
            payload = this
          )
        } else {
          throw IllegalStateException("invalid payload, ArticleBlock.OEmbedVideo, payload: $this")
        }
      }

      ArticleBlockType.OEMBED_RICH -> {
        val blockContentType = ArticleBlockContentType.of(contentType)
        val oEmbedRich = data
        if (blockContentType != null && oEmbedRich != null) {
          ArticleBlock.Remote.OEmbedRich(
            id = id,
            contentType = blockContentType,
            data = oEmbedRich.toArticleBlockOEmbedRichData(),
            payload = this
          )
        } else {
          throw IllegalStateException("invalid payload, ArticleBlock.OEmbedRich, payload: $this")
        }
      }

      ArticleBlockType.GENERAL_LINK -> {
        val blockContentType = ArticleBlockContentType.of(contentType)
        val generalLink = data
        if (blockContentType != null && generalLink != null) {
          ArticleBlock.Remote.GeneralLink(
            id = id,
            contentType = blockContentType,
            data = generalLink.toArticleBlockGeneralLinkData(),
            payload = this
          )
        } else {
          throw IllegalStateException("invalid payload, ArticleBlock.GeneralLink, payload: $this")
        }
      }

      else -> {
        // Any type not matched above becomes Unknown rather than failing. No content type check
        // applies here, and fallbackData is null when the payload has no fallback.
        ArticleBlock.Remote.Unknown(
          id = id,
          fallbackData = fallback?.toFallbackData(),
          payload = this
        )
      }
    }
  }

  /**
   * Both the throws in toArticleBlock and any error raised by the conversion functions end here as
   * a logged, reported null.
   */
  fun toArticleBlockOrNull(): ArticleBlock.Remote? {
    return try {
      toArticleBlock()
    } catch (e: Exception) {
      DlLog.e(TAG, "toArticleBlock failed", e)
      DlSentry.capture(e)
      null
    }
  }
}
