/*
 * Backs the settings home screen: it loads the user and the server-managed menu, follows later
 * user changes and turns taps into navigation events. Screens read three StateFlows: uiState for
 * content, uiStateEvent for navigation and uiStateMessageEvent for errors. Each event flow keeps
 * its value until the screen calls the matching handled method, which resets it to null. The
 * Factory passes in the repositories and an optional start target.
 */
package co.meldalix.android.ui.setting.home

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import co.meldalix.android.conf.VlumUrl
import co.meldalix.android.repo.BridgeRepository
import co.meldalix.android.repo.SettingRepository
import co.meldalix.android.repo.UserRepository
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.GetMeResult
import co.meldalix.android.ui.model.Me
import co.meldalix.android.ui.model.setting.GetSettingHomeMenuResult
import co.meldalix.android.ui.model.setting.SettingHomeTarget
import co.meldalix.android.ui.model.setting.SettingHomeUiEvent
import co.meldalix.android.ui.model.setting.SettingHomeUiState
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SettingHomeViewModel(
    app: Application,
    initialTarget: SettingHomeTarget?,
    private val repo: UserRepository,
    private val bridgeRepo: BridgeRepository,
    private val settingRepo: SettingRepository,
) : AndroidViewModel(app) {

    private val _uiState = MutableStateFlow(SettingHomeUiState())
    val uiState: StateFlow<SettingHomeUiState> = _uiState.asStateFlow()

    /**
     * Holds a single pending event. A new one set before the screen handles the old one replaces
     * it, and StateFlow drops a value equal to the current one.
     */
    private val _uiStateEvent = MutableStateFlow<SettingHomeUiEvent?>(null)
    val uiStateEvent: StateFlow<SettingHomeUiEvent?> = _uiStateEvent.asStateFlow()

    private val _uiStateMessageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    val uiStateMessageEvent: StateFlow<DefaultUiStateMessageEvent?> = _uiStateMessageEvent.asStateFlow()

    init {
        initialize()
        // Follows the signed-in user, so profile edits show when the user comes back here.
        viewModelScope.dlLaunch { repo.getMeFlow(viewModelScope).collect { me -> if (me != null) _uiState.update { it.copy(me = me) } } }
        // With a SubscriptionManagement target, the custom-tab event is posted during
        // construction, so the screen sees it on its first collection. Any other target, or null,
        // does nothing.
        if (initialTarget is SettingHomeTarget.SubscriptionManagement) openSubscriptionManagement()
    }

    fun setUiStateEventHandled() { _uiStateEvent.value = null }

    fun setMessageEventHandled() { _uiStateMessageEvent.value = null }

    private fun showErrorMessage(message: String? = null) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Error(message)
    }

    fun goToProfileConfig() {
        // Before me is loaded, or for any other Me type, the click is ignored.
        when (_uiState.value.me) {
            is Me.Verified -> _uiStateEvent.value = SettingHomeUiEvent.GoToVerifiedProfileConfig
            is Me.NonVerified -> _uiStateEvent.value = SettingHomeUiEvent.GoToDefaultProfileConfig
            else -> Unit
        }
    }

    fun goToAccountManagement() { _uiStateEvent.value = SettingHomeUiEvent.GoToAccountManagement }

    fun goToOrderHome() { _uiStateEvent.value = SettingHomeUiEvent.GoToOrderHome }

    fun goToNotificationConfig() { _uiStateEvent.value = SettingHomeUiEvent.GoToNotificationConfig }

    fun goToPolicyHome() { _uiStateEvent.value = SettingHomeUiEvent.GoToPolicyHome }

    fun goToDevTools() { _uiStateEvent.value = SettingHomeUiEvent.GoToDevTools }

    fun showLogoutDialog() { _uiStateEvent.value = SettingHomeUiEvent.ShowLogoutDialog }

    fun quit() { _uiStateEvent.value = SettingHomeUiEvent.Quit }

    fun openSubscriptionManagement() {
        // If the bridge repository cannot build a URI, no event is posted and the tap does
        // nothing.
        val uri = bridgeRepo.buildBridgeUriOrNull(VlumUrl.subscriptionManagementPath) ?: return
        _uiStateEvent.value = SettingHomeUiEvent.OpenCustomTabByUri(uri)
    }

    fun onManagedMenuClick(url: String) {
        _uiStateEvent.value = SettingHomeUiEvent.OpenCustomTabByUrl(url)
    }

    private fun initialize() {
        // update retries its compare-and-set, so writes from this IO coroutine and from the
        // user-flow collector do not lose each other's fields.
        viewModelScope.dlLaunch(Dispatchers.IO) {
            _uiState.update { it.copy(isInitializeOnProgress = true) }
            try {
                // The user load runs before the menu load, and a failed user load still lets the
                // menu load. Both failures post to the same message flow, so if both fail before
                // the screen reads them, only the menu error remains.
                when (val me = repo.getMe()) {
                    is GetMeResult.Succeeded -> _uiState.update { it.copy(me = me.me) }
                    is GetMeResult.Failed -> showErrorMessage(me.description)
                }
                when (val menu = settingRepo.getSettingHomeMenu()) {
                    is GetSettingHomeMenuResult.Succeeded ->
                        _uiState.update { it.copy(managedMenuItemsData = menu.items) }
                    is GetSettingHomeMenuResult.Failed -> showErrorMessage(menu.description)
                }
            } catch (e: Exception) {
                // An exception from either call skips the rest of the loads; it is logged, sent to
                // Sentry and shown as a generic error.
                DlLog.e(TAG, "initialize failed", e)
                DlSentry.capture(e)
                showErrorMessage()
            } finally {
                // Clears the progress flag after success, a failure result or an exception alike.
                _uiState.update { it.copy(isInitializeOnProgress = false) }
            }
        }
    }

    companion object {
        private const val TAG = "SettingHomeViewModel"
    }

    class Factory(
        private val app: Application,
        private val initialTarget: SettingHomeTarget?,
        private val repo: UserRepository,
        private val bridgeRepo: BridgeRepository,
        private val settingRepo: SettingRepository,
    ) : ViewModelProvider.Factory {
        /**
         * The cast holds only because this factory is used for SettingHomeViewModel; it builds
         * that class whatever is asked for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SettingHomeViewModel(app, initialTarget, repo, bridgeRepo, settingRepo) as T
    }
}
