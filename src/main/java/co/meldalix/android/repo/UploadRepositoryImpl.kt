/*
 * Uploads images to the media API with a bounded number of attempts, either as an article
 * media-file block or as a plain media upload keyed by an upload type. uploadConfigurableMedia
 * decides whether a local image goes up in its original format or is first resized and re-encoded
 * as a JPEG temp file, then passes the resulting URI to the private uploadMedia. Both upload loops
 * send a multipart request made of a text type id plus the file, and sort each NetworkResponse
 * into success, immediate failure or another try. Every failure, including thrown exceptions, is
 * logged, reported and returned as a Failed result, so callers get a result and not an exception.
 */
package co.meldalix.android.repo

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import co.meldalix.android.conf.VlumConf
import co.meldalix.android.data.api.VlumMediaApi
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.upload.asInputStreamRequestBody
import co.meldalix.android.ui.model.ConfigurableMedia
import co.meldalix.android.ui.model.UploadMediaAsMediaFileArticleBlockResult
import co.meldalix.android.ui.model.UploadMediaResult
import co.meldalix.android.ui.model.UploadType
import co.meldalix.android.utils.VlumFile
import co.meldalix.android.utils.common.DimensionUtil
import co.meldalix.android.utils.common.FileUtil
import co.meldalix.android.utils.common.SizeUtil
import co.meldalix.android.utils.common.extension.getMediaType
import co.meldalix.android.utils.common.extension.isAvif
import co.meldalix.android.utils.common.extension.isGif
import co.meldalix.android.utils.common.extension.isWebp
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import co.meldalix.android.utils.common.media.DlGlide
import com.bumptech.glide.Glide
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadRepositoryImpl(private val mediaApi: VlumMediaApi) : UploadRepository {

    companion object {
        private const val TAG = "UploadRepoImpl"
        /**
         * This is the total number of attempts, not retries after the first: the loops run for
         * indices 0, 1 and 2.
         */
        private const val retryMaxCount = 3
    }

    override suspend fun uploadMediaAsMediaFileArticleBlock(
        context: Context,
        uri: Uri,
        mediaType: MediaType,
    ): UploadMediaAsMediaFileArticleBlockResult {
        return try {
            // The block upload always sends this fixed type, whatever media is being uploaded.
            val type = UploadType.CLUB_POST_IMAGE

            // At most one of these two is set, holding the outcome of the latest failed attempt;
            // each branch clears the other, so only the final attempt decides what happens after
            // the loop.
            var failedResult: UploadMediaAsMediaFileArticleBlockResult.Failed? = null
            var errorResult: Throwable? = null

            // Retries on server and network errors; a client error ends the attempts at once.
            for (i in 0 until retryMaxCount) {
                // Both parts are rebuilt on every attempt, so each request carries its own body
                // opened from the content resolver and never one built for an earlier attempt.
                val typePart = type.id.toRequestBody("text/plain".toMediaType())
                val filePart = MultipartBody.Part.createFormData(
                    "file", uri.path, uri.asInputStreamRequestBody(mediaType, context.contentResolver)
                )

                when (val result = mediaApi.uploadMediaFileArticleBlock(typePart, filePart)) {
                    is NetworkResponse.Success -> return UploadMediaAsMediaFileArticleBlockResult.Success(
                        result.body.block
                    )

                    is NetworkResponse.ApiError -> {
                        errorResult = null
                        failedResult = UploadMediaAsMediaFileArticleBlockResult.Failed(result.body.desc)

                        // A client error returns the server's description at once; any other API
                        // error keeps it and tries again.
                        if (result.isClientError) return failedResult
                    }

                    is NetworkResponse.NetworkError -> {
                        errorResult = result.error
                        failedResult = null
                    }

                    is NetworkResponse.UnknownError -> {
                        errorResult = result.error
                        failedResult = null
                    }
                }
            }

            // After three failures, a last API error returns its description, while a last network
            // or unknown error is thrown and turned into a bare Failed by the catch below. For
            // example, a server error followed by two network errors ends in the thrown network
            // error.
            failedResult ?: throw errorResult
            ?: IllegalStateException("invalid uploadMediaAsMediaFileArticleBlock state")
        } catch (e: Exception) {
            DlLog.e(TAG, "uploadMediaAsMediaFileArticleBlock failed", e)
            DlSentry.capture(e)
            UploadMediaAsMediaFileArticleBlockResult.Failed()
        }
    }

    /**
     * Runs the same retry loop as the block upload, but against uploadImage, with the caller's
     * upload type and the server media mapped through toMedia.
     */
    private suspend fun uploadMedia(
        context: Context,
        uri: Uri,
        mediaType: MediaType,
        type: UploadType
    ): UploadMediaResult {
        return try {
            var failedResult: UploadMediaResult.Failed? = null
            var errorResult: Throwable? = null

            // Retries on server and network errors; a client error ends the attempts at once.
            for (i in 0 until retryMaxCount) {
                val typePart = type.id.toRequestBody("text/plain".toMediaType())
                val filePart = MultipartBody.Part.createFormData(
                    "file", uri.path, uri.asInputStreamRequestBody(mediaType, context.contentResolver)
                )

                when (val result = mediaApi.uploadImage(typePart, filePart)) {
                    is NetworkResponse.Success -> return UploadMediaResult.Success(result.body.media.toMedia())

                    is NetworkResponse.ApiError -> {
                        errorResult = null
                        failedResult = UploadMediaResult.Failed(result.body.desc)

                        if (result.isClientError) return failedResult
                    }

                    is NetworkResponse.NetworkError -> {
                        errorResult = result.error
                        failedResult = null
                    }

                    is NetworkResponse.UnknownError -> {
                        errorResult = result.error
                        failedResult = null
                    }
                }
            }

            failedResult ?: throw errorResult
            ?: IllegalStateException("invalid uploadMediaFailed state")
        } catch (e: Exception) {
            DlLog.e(TAG, "uploadMedia failed", e)
            DlSentry.capture(e)
            UploadMediaResult.Failed()
        }
    }

    override suspend fun uploadConfigurableMedia(
        context: Context,
        media: ConfigurableMedia.Local,
        uploadType: UploadType
    ): UploadMediaResult {
        return try {
            // Only these two upload types may keep a GIF, WebP or AVIF file as it is.
            val isOriginalMedia = setOf(
                UploadType.CLUB_WALL_PAPER_IMAGE, UploadType.CLUB_POST_COMMENT_IMAGE
            ).contains(uploadType)

            // A null media type falls through to the re-encode branch.
            val mediaType = media.uri.getMediaType(context)

            // GIF, WebP and AVIF go up unchanged for these types; everything else is re-encoded as a capped JPEG.
            if (mediaType != null && (mediaType.isGif() || mediaType.isWebp() || mediaType.isAvif()) && isOriginalMedia) {
                return uploadMedia(context, media.uri, mediaType, uploadType)
            } else {
                // The target size comes from the media's own size and a square whose side is
                // VlumConf.CONFIGURABLE_IMAGE_LONG_SIDE_MAX.
                val capSize = DimensionUtil.calcCapSize(media.size, SizeUtil.square(VlumConf.CONFIGURABLE_IMAGE_LONG_SIDE_MAX))
                val bitmap = DlGlide.loadResizedBitmap(context, media.uri, capSize)
                    ?: throw IllegalStateException("loadResizedBitmap failed")
                val resizedImageFile = VlumFile.createProcessedConfigurableMediaTempFile(context)
                FileUtil.saveBitmapToJpg(bitmap, resizedImageFile)
                // The bitmap goes back to Glide's pool only after it has been written to the file,
                // because the pool may hand it out again for reuse.
                Glide.get(context).bitmapPool.put(bitmap)

                // The upload reads the temp JPEG through a file URI, so it is sent with a fixed
                // image/jpeg type and not the source's type.
                val uri = resizedImageFile.toUri()
                val resizedImageMediaType = "image/jpeg".toMediaType()

                return uploadMedia(context, uri, resizedImageMediaType, uploadType)
            }
        } catch (e: Exception) {
            // uploadMedia catches its own failures, so this catch sees errors from type lookup,
            // bitmap loading and saving the JPEG.
            DlLog.e(TAG, "uploadConfigurableMedia failed", e)
            DlSentry.capture(e)
            UploadMediaResult.Failed()
        }
    }
}
