/*
 * Turns order-settings actions into one-shot UI events: a custom-tab event carrying a bridge URI
 * built from a fixed path, or a quit event. The observer reads the nullable state flow and calls
 * setUiStateEventHandled to reset it to null.
 */
package co.meldalix.android.ui.setting.order

import android.app.Application
import android.net.Uri

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.meldalix.android.repo.BridgeRepository
import co.meldalix.android.ui.model.setting.order.OrderHomeUiStateEvent

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class OrderHomeViewModel(
    app: Application,
    private val bridgeRepo: BridgeRepository
) : AndroidViewModel(app) {
    /**
     * Ignores modelClass and always builds this view model; because the cast is unchecked, a
     * request for another class is not caught here.
     */
    class Factory(
        private val app: Application,
        private val bridgeRepo: BridgeRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OrderHomeViewModel(this.app, this.bridgeRepo) as T
        }
    }

    companion object {
        private const val TAG = "OrderHomeViewModel"
    }

    /**
     * Null means nothing is pending; a new event overwrites any event not yet handled.
     */
    private val _uiStateEvent = MutableStateFlow<OrderHomeUiStateEvent?>(null)
    val uiStateEvent: StateFlow<OrderHomeUiStateEvent?> = _uiStateEvent.asStateFlow()
    fun setUiStateEventHandled() { _uiStateEvent.value = null }

    fun openSubscribedTiers() {
        openCustomTabWithBridge("/mypage/pay/subscription")
    }

    fun openPurchasedItems() {
        openCustomTabWithBridge("/mypage/pay/order-list")
    }

    fun openPaymentMethodManagement() {
        openCustomTabWithBridge("/mypage/pay/cards")
    }

    private fun openCustomTabWithBridge(path: String) {
        // When no URI can be built for the path, this returns with no event and leaves the state
        // as it is.
        val uri: Uri = bridgeRepo.buildBridgeUriOrNull(path) ?: return
        _uiStateEvent.value = OrderHomeUiStateEvent.OpenCustomTab(uri)
    }

    fun quit() {
        _uiStateEvent.value = OrderHomeUiStateEvent.Quit
    }
}
