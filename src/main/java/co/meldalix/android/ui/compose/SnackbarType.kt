/*
 * Style keys whose constant names are used as snackbar action labels.
 */
package co.meldalix.android.ui.compose

enum class SnackbarType {
    DEFAULT,
    ERROR,
}
