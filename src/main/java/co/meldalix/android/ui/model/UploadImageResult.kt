package co.meldalix.android.ui.model

/**
 * Image upload outcome: the uploaded Media, cancellation, or failure with an optional message.
 */
sealed class UploadImageResult {
  data class Success(val media: Media): UploadImageResult()
  object Cancelled: UploadImageResult()
  data class Failed(val description: String? = null): UploadImageResult()
}
