package co.meldalix.android.ui.model

import co.meldalix.android.data.api.model.ArticleBlockContentPayload

/**
 * Outcome of uploading media as a media-file article block; success carries the block payload
 * rather than Media.
 */
sealed class UploadMediaAsMediaFileArticleBlockResult {
  data class Success(val block: ArticleBlockContentPayload): UploadMediaAsMediaFileArticleBlockResult()
  object Cancelled: UploadMediaAsMediaFileArticleBlockResult()
  data class Failed(val description: String? = null): UploadMediaAsMediaFileArticleBlockResult()
}
