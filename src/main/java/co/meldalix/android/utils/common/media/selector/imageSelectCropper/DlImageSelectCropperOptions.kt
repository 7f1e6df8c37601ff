/*
 * Settings for one cropper: which flow launch runs, and an optional locked crop ratio.
 */
package co.meldalix.android.utils.common.media.selector.imageSelectCropper

data class DlImageSelectCropperOptions(
    val mode: Mode,
    val aspectRatio: AspectRatio? = null,
)
