/*
 * Wraps media a user picked and turns a uri into an Image that holds the uri and its pixel size.
 * Each fromUri reads the mime type, rejects anything not taken as an image, and then reads the
 * dimensions. Any exception in that block is logged, reported to Sentry and returned as null. The
 * two factories differ only in the image test: the nested one uses the isImage extension, and the
 * outer one compares the media type's type to "image".
 */
package co.meldalix.android.utils.common.media.selector

import android.content.Context
import android.net.Uri
import android.util.Size
import co.meldalix.android.utils.common.extension.getImageSize
import co.meldalix.android.utils.common.extension.getMimeType
import co.meldalix.android.utils.common.extension.isImage
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/** 用户主动选择的媒体数据包装类 */
sealed class DlSelectedMedia {

    abstract val uri: Uri
    abstract val size: Size

    data class Image(
        override val uri: Uri,
        override val size: Size
    ) : DlSelectedMedia() {

        companion object {

            /** 从uri构建ImageMedia */
            fun fromUri(context: Context, uri: Uri): Image? {
                try {
                    val mimeType = uri.getMimeType(context)
                    val mediaType = mimeType?.toMediaTypeOrNull()
                    if (mediaType == null || !mediaType.isImage()) throw IllegalStateException("invalid mediaType, mimeType: $mimeType")

                    val imageSize = uri.getImageSize(context)
                        ?: throw IllegalStateException("invalid imageSize")

                    return Image(uri, imageSize)
                } catch (err: Exception) {
                    DlLog.e(TAG, "fromUri failed, uri: $uri", err)
                    DlSentry.capture(err)
                    return null
                }
            }

        }

    }

    companion object {

        /** 从uri构建ImageMedia */
        fun fromUri(context: Context, uri: Uri): DlSelectedMedia? {
            try {
                val mimeType = uri.getMimeType(context)
                val mediaType = mimeType?.toMediaTypeOrNull()
                // A null mime type, or one okhttp cannot parse, gives a null mediaType, which also
                // fails this check.
                if (mediaType?.type != "image") {
                    throw IllegalStateException("invalid mediaType, mimeType: $mimeType")
                }

                val imageSize = uri.getImageSize(context)
                    ?: throw IllegalStateException("invalid imageSize")

                return Image(uri, imageSize)
            } catch (err: Exception) {
                DlLog.e(TAG, "fromUri failed, uri: $uri", err)
                DlSentry.capture(err)
                return null
            }
        }

        private const val TAG = "DlSelectedMedia"

    }
}
