/*
 * Helpers that create directories and write a Bitmap to a file as JPEG.
 */
package co.meldalix.android.utils.common

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

object FileUtil {

    private const val DEFAULT_JPG_COMPRESS_QUALITY = 90

    fun makeDirIfNotExist(path: String): File {
        return File(path).apply {
            if (!exists()) {
                // Also creates any missing parent directories. The File is returned whether or not
                // this succeeds.
                mkdirs()
            }
        }
    }

    fun saveBitmapToJpg(bitmap: Bitmap, file: File, quality: Int = DEFAULT_JPG_COMPRESS_QUALITY) {
        // use closes the stream even if compress throws. Quality runs from 0 to 100.
        FileOutputStream(file).use { stream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        }
    }
}
