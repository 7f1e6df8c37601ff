/*
 * Contract for uploading local media. It can upload configurable media for an upload type, or a
 * content URI with an explicit MediaType as a media-file article block. Both methods report their
 * outcome as result objects.
 */
package co.meldalix.android.repo

import android.content.Context
import android.net.Uri

import co.meldalix.android.ui.model.ConfigurableMedia
import co.meldalix.android.ui.model.UploadMediaAsMediaFileArticleBlockResult
import co.meldalix.android.ui.model.UploadMediaResult
import co.meldalix.android.ui.model.UploadType

import okhttp3.MediaType

interface UploadRepository {

  suspend fun uploadConfigurableMedia(
    context: Context,
    media: ConfigurableMedia.Local,
    uploadType: UploadType
  ): UploadMediaResult

  suspend fun uploadMediaAsMediaFileArticleBlock(
    context: Context,
    uri: Uri, mediaType: MediaType
  ): UploadMediaAsMediaFileArticleBlockResult
}
