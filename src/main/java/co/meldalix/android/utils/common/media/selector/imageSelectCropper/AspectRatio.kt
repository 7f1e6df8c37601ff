/*
 * Holds a width-to-height pair that locks the crop frame, plus three preset ratios used by
 * callers.
 */
package co.meldalix.android.utils.common.media.selector.imageSelectCropper

data class AspectRatio(
    val aspectRatioX: Int,
    val aspectRatioY: Int,
) {
    companion object {
        val ASPECT_RATIO_1_1 = AspectRatio(1, 1)

        val ASPECT_RATIO_9_16 = AspectRatio(9, 16)

        val ASPECT_RATIO_375_200 = AspectRatio(375, 200)
    }
}
