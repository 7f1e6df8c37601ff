/*
 * Outcome delivered to the cropper callback: a success with the image's uri, a user cancel, or an
 * exception.
 */
package co.meldalix.android.utils.common.media.selector.imageSelectCropper

import android.net.Uri

import co.meldalix.android.utils.common.media.selector.DlSelectedMedia

sealed class DlImageSelectCropperResult {
    /**
     * originalImage holds the uri that was read, which is the picked file for GIF, WebP and AVIF
     * and the cropper's output otherwise.
     */
    data class Succeeded(
        val originalImage: Uri,
        val image: DlSelectedMedia.Image?,
    ) : DlImageSelectCropperResult()

    object Cancelled : DlImageSelectCropperResult()

    data class Failed(
        val exception: Exception,
    ) : DlImageSelectCropperResult()
}
