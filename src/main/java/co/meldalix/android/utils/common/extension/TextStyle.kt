/*
 * Text styles that the textStyle binding adapter translates into Typeface style constants.
 */
package co.meldalix.android.utils.common.extension

enum class TextStyle {
    NORMAL,
    BOLD,
    ITALIC,
    BOLD_ITALIC,
}
