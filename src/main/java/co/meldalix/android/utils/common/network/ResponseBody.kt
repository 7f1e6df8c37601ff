/*
 * Copies an OkHttp response body into a file in 8 KB chunks and can report whole-number progress
 * percentages, exposed as a suspend call. The blocking copy runs directly inside the
 * suspendCancellableCoroutine block on the caller's thread. Afterwards it resumes normally, or
 * logs the exception under the given tag and resumes with that exception.
 */
package co.meldalix.android.utils.common.network

import co.meldalix.android.utils.common.log.DlLog

import java.io.File
import java.io.FileOutputStream

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.ResponseBody

suspend fun ResponseBody.saveFile(
    tag: String,
    destinationFile: File,
    onProgressChanged: ((Int) -> Unit)? = null,
) = suspendCancellableCoroutine<Unit> { continuation ->
    try {
        byteStream().use { inputStream ->
            FileOutputStream(destinationFile).use { outputStream ->
                val totalBytes = contentLength()
                val buffer = ByteArray(8192) // Buffer size: 8KB
                var bytesCopied: Long = 0
                var bytesRead = inputStream.read(buffer)
                var previousPercent = 0

                while (bytesRead >= 0) {
                    outputStream.write(buffer, 0, bytesRead)
                    bytesCopied += bytesRead

                    bytesRead = inputStream.read(buffer)
                    // progress is only known when the body reports its length
                    if (totalBytes > 0) {
                        // Integer share of bytes written so far; for example, 4096 of 8192 bytes
                        // gives 50.
                        val percent = (bytesCopied.times(100).div(totalBytes)).toInt()
                        // The callback fires only when the percent changes, so a 0 is never
                        // reported because previousPercent starts at 0.
                        if (onProgressChanged != null && previousPercent != percent) {
                            onProgressChanged(percent)
                        }
                        previousPercent = percent
                    }
                }
            }
        }
        continuation.resume(Unit)
    } catch (e: Exception) {
        DlLog.e(tag, "saveFile failed", e)
        continuation.resumeWithException(e)
    }
}
