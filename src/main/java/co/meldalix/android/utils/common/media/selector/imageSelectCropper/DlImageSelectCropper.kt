/*
 * Lets a fragment pick or capture an image, crop it, and report the outcome through a callback.
 * launch chooses the path from the mode: IMAGE opens the picker through DlGetImageContents, whose
 * handler returns GIF, WebP or AVIF files uncropped and forwards other files to the crop contract,
 * while CAMERA goes straight to the crop contract. Both launchers are registered while the object
 * is built, so it has to be created before the fragment is started. Exceptions caught in launch
 * and in both result handlers are logged and reported as Failed instead of being thrown.
 */
package co.meldalix.android.utils.common.media.selector.imageSelectCropper

import android.content.Context

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import co.meldalix.android.R
import co.meldalix.android.utils.common.extension.getMediaType
import co.meldalix.android.utils.common.extension.isAvif
import co.meldalix.android.utils.common.extension.isGif
import co.meldalix.android.utils.common.extension.isWebp
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.media.selector.DlGetImageContents
import co.meldalix.android.utils.common.media.selector.DlSelectedMedia

import com.canhub.cropper.CropException
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView

/**
 * Launchers are registered through activityResultCaller while the context comes from fragment, and
 * the public constructor supplies the same fragment for both.
 */
class DlImageSelectCropper private constructor(
    private val activityResultCaller: ActivityResultCaller,
    private val fragment: Fragment,
    private val options: DlImageSelectCropperOptions,
    private val callback: (DlImageSelectCropperResult) -> Unit,
) {
    constructor(
        fragment: Fragment,
        options: DlImageSelectCropperOptions,
        callback: (DlImageSelectCropperResult) -> Unit,
    ) : this(fragment, fragment, options, callback)

    /**
     * This is read again on every use rather than cached, so it throws IllegalStateException once
     * the fragment is detached, and inside the handlers that exception becomes a Failed result.
     */
    private val context: Context
        get() = fragment.context ?: throw IllegalStateException("invalid context")

    /**
     * The picker callback can refer to cropImageLauncher although it is declared below, because
     * the callback only runs after construction has finished.
     */
    private val imageSelectorLauncher: ActivityResultLauncher<String> =
        activityResultCaller.registerForActivityResult(DlGetImageContents()) { uri ->
            try {
                // A null uri means the picker closed without a choice, which is reported as
                // Cancelled.
                if (uri != null) {
                    val mimeType = uri.getMediaType(context)
                    // GIF, WebP and AVIF images are returned as-is without cropping
                    if (mimeType?.isGif() == true || mimeType?.isWebp() == true || mimeType?.isAvif() == true) {
                        val image = DlSelectedMedia.Image.fromUri(context, uri)
                        callback(DlImageSelectCropperResult.Succeeded(uri, image))
                    } else {
                        // Every other type, including a null MIME type, goes to the cropper with
                        // crop options built from this instance's settings.
                        cropImageLauncher.launch(
                            CropImageContractOptions(
                                uri,
                                buildCropImageOptions(context = context, options = options),
                            ),
                        )
                    }
                } else {
                    callback(DlImageSelectCropperResult.Cancelled)
                }
            } catch (e: Exception) {
                DlLog.e(TAG, "cropImageLauncher launch failed", e)
                callback(DlImageSelectCropperResult.Failed(e))
            }
        }

    private val cropImageLauncher: ActivityResultLauncher<CropImageContractOptions> =
        activityResultCaller.registerForActivityResult(CropImageContract()) { result ->
            try {
                if (result.isSuccessful) {
                    // A successful crop must carry an output uri, and checkNotNull throws
                    // otherwise, which the catch below turns into Failed.
                    val uri = checkNotNull(result.uriContent) { "invalid cropped result" }

                    val image = DlSelectedMedia.Image.fromUri(context, uri)
                    callback(DlImageSelectCropperResult.Succeeded(uri, image))
                } else if (result.error is CropException.Cancellation) {
                    callback(DlImageSelectCropperResult.Cancelled)
                } else {
                    val e = result.error!!
                    callback(DlImageSelectCropperResult.Failed(e))
                }
            } catch (e: Exception) {
                DlLog.e(TAG, "crop failed", e)
                callback(DlImageSelectCropperResult.Failed(e))
            }
        }

    /**
     * Starts one flow per call, and its outcome arrives later through callback rather than as a
     * return value.
     */
    fun launch() {
        try {
            when (options.mode) {
                Mode.IMAGE -> {
                    imageSelectorLauncher.launch("*/*")
                }
                Mode.CAMERA -> {
                    // A null uri leaves getting the image to the crop contract, and
                    // buildCropImageOptions enables only the camera as its source in this mode.
                    cropImageLauncher.launch(
                        CropImageContractOptions(
                            null,
                            buildCropImageOptions(context = context, options = options),
                        ),
                    )
                }
            }
        } catch (e: Exception) {
            DlLog.e(TAG, "launch failed", e)
            callback(DlImageSelectCropperResult.Failed(e))
        }
    }

    /**
     * Maps the settings onto the cropper, so ASPECT_RATIO_9_16 gives fixAspectRatio true with 9
     * and 16, while a null ratio leaves the frame free and the 1 and 1 are only defaults.
     */
    private fun buildCropImageOptions(
        context: Context,
        options: DlImageSelectCropperOptions?,
    ): CropImageOptions =
        CropImageOptions(
            imageSourceIncludeGallery = false,
            imageSourceIncludeCamera = options?.mode == Mode.CAMERA,
            guidelines = CropImageView.Guidelines.OFF,
            fixAspectRatio = options?.aspectRatio != null,
            aspectRatioX = options?.aspectRatio?.aspectRatioX ?: 1,
            aspectRatioY = options?.aspectRatio?.aspectRatioY ?: 1,
            allowFlipping = false,
            activityBackgroundColor = ContextCompat.getColor(context, R.color.gray_990),
            toolbarColor = ContextCompat.getColor(context, R.color.gray_990),
        )

    companion object {
        private const val TAG = "DlImageSelectCropper"
    }
}
