/*
 * Derives a MIME type from the content resolver for content Uris or from the extension for file
 * Uris, parses it into an OkHttp MediaType, and reads image dimensions without decoding pixels.
 */
package co.meldalix.android.utils.common.extension

import android.content.ContentResolver
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Size
import android.webkit.MimeTypeMap

import co.meldalix.android.utils.common.log.DlLog

import java.util.Locale

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

private const val TAG = "UriExtension"

fun Uri.getMimeType(context: Context): String? {
    // Any other scheme, including a null one, yields null.
    return when (scheme) {
        ContentResolver.SCHEME_CONTENT -> {
            try {
                context.contentResolver.getType(this)
            } catch (e: Exception) {
                DlLog.e(TAG, "getMimeType failed", e)
                null
            }
        }
        ContentResolver.SCHEME_FILE -> {
            // Lowercasing makes an extension such as JPG look up as jpg.
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(this.toString()).lowercase(Locale.US)
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        }
        else -> null
    }
}

fun Uri.getMediaType(context: Context): MediaType? =
    getMimeType(context)?.toMediaTypeOrNull()

/**
 * 画像のサイズをBitmapをロードせずに取得
 */
fun Uri.getImageSize(context: Context): Size? = try {
    // 画像の幅・高さだけ取得
    val option = BitmapFactory.Options()
    // With inJustDecodeBounds set, decodeStream returns null and only fills outWidth and
    // outHeight.
    option.inJustDecodeBounds = true
    (context.contentResolver.openInputStream(this)
        ?: throw IllegalStateException("openInputStream failed"))
        .use { inputStream ->
            BitmapFactory.decodeStream(inputStream, null, option)
        }
    // When the data cannot be decoded, the bounds stay at -1, so any non-positive size becomes
    // null.
    if (option.outWidth > 0 && option.outHeight > 0) {
        Size(option.outWidth, option.outHeight)
    } else {
        null
    }
} catch (e: Exception) {
    DlLog.e(TAG, "getImageSize failed", e)
    null
}
