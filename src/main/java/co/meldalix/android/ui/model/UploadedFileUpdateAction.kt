package co.meldalix.android.ui.model

/**
 * Action on an uploaded file: update it with a given file id, or delete it.
 */
sealed class UploadedFileUpdateAction {
  data class Update(val fileId: String): UploadedFileUpdateAction()
  object Delete: UploadedFileUpdateAction()
}
