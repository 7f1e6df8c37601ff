/*
 * Steps a tooltip moves through, from creation to being hidden.
 */
package co.meldalix.android.ui.component

enum class VlumTooltipState {
    INIT,
    SHOW_REQUESTED,
    SHOWN,
    DISMISSED,
}
