/*
 * Sealed outcome type whose only case, Quit, carries no data.
 */
package co.meldalix.android.ui.model.club

sealed class ClubInfoConfigResult {
    object Quit: ClubInfoConfigResult()
}
