package co.meldalix.android.ui.model

/**
 * Media upload outcome with no cancelled case, unlike the image upload result.
 */
sealed class UploadMediaResult {
  data class Success(val media: Media): UploadMediaResult()
  data class Failed(val description: String? = null): UploadMediaResult()
}
