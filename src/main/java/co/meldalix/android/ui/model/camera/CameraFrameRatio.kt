/*
 * Enumerates three camera frame ratios, from tall 9:16 down to square 1:1.
 */
package co.meldalix.android.ui.model.camera

enum class CameraFrameRatio {
    RATIO_9_16,
    RATIO_3_4,
    RATIO_1_1,
}
