/*
 * Selects launch's flow: IMAGE opens the picker first, while CAMERA goes directly to cropping.
 */
package co.meldalix.android.utils.common.media.selector.imageSelectCropper

enum class Mode {
    CAMERA,
    IMAGE,
}
