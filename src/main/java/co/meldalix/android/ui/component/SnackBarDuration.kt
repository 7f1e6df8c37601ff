/*
 * Snackbar display lengths in milliseconds: 2000 and 5000.
 */
package co.meldalix.android.ui.component

enum class SnackBarDuration(val duration: Long) {
    SNACK_BAR_DURATION(2000), // 2초
    SNACK_BAR_DURATION_LONG(5000), // 5초
}
