/*
 * Sealed events for the order home UI: open a URI in a custom tab, or quit.
 */
package co.meldalix.android.ui.model.setting.order

import android.net.Uri

sealed class OrderHomeUiStateEvent {

    data class OpenCustomTab(val uri: Uri) : OrderHomeUiStateEvent()

    object Quit : OrderHomeUiStateEvent()
}
