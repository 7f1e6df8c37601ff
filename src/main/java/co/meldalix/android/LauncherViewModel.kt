/*
 * Keeps the launcher screen's state by merging the repository's app state into a locally held UI
 * state, and holds one-shot events such as an app-update request. uiState only collects repo.state
 * while something observes it, because stateIn uses WhileSubscribed. An event stays in
 * uiStateEvent until the observer calls setUiStateEventHandled, so handling and then clearing is
 * the order the screen must follow. Reconnect and push-open tracking are passed straight to the
 * repositories, and Factory builds the model from the same three dependencies.
 */
package co.meldalix.android

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import co.meldalix.android.repo.TrackMessagingRepository
import co.meldalix.android.repo.VlumRepository
import co.meldalix.android.ui.model.AppState
import co.meldalix.android.ui.model.launcher.LauncherUiState
import co.meldalix.android.ui.model.launcher.LauncherUiStateEvent
import co.meldalix.android.ui.model.notification.PushMessage
import co.meldalix.android.utils.common.coroutine.dlLaunch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class LauncherViewModel(
    private val app: Application,
    private val repo: VlumRepository,
    private val trackMessagingRepo: TrackMessagingRepository,
) : AndroidViewModel(app) {

    companion object {
        private const val TAG = "LauncherViewModel"
    }

    val appStateFlow: StateFlow<AppState> = repo.state

    private val _uiState: MutableStateFlow<LauncherUiState> = MutableStateFlow(LauncherUiState())
    /**
     * Both sources are StateFlows and so always hold a value, which means combine emits as soon as
     * it is collected. Before the first subscriber, and after it leaves, the value is a fresh
     * default LauncherUiState().
     */
    val uiState: StateFlow<LauncherUiState> =
        combine(repo.state, _uiState.asStateFlow()) { appState, uiState ->
            uiState.copy(appState)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), LauncherUiState())

    /**
     * Null means no event is pending. Setting the same event twice without clearing it emits only
     * once, because a StateFlow skips equal values.
     */
    private val _uiStateEvent: MutableStateFlow<LauncherUiStateEvent?> = MutableStateFlow(null)
    val uiStateEvent: StateFlow<LauncherUiStateEvent?> = _uiStateEvent.asStateFlow()

    /**
     * If this is not called, an observer that collects again, such as after a configuration
     * change, receives the same event a second time.
     */
    fun setUiStateEventHandled() {
        _uiStateEvent.value = null
    }

    // Emits only while the network-failed layout should be shown
    val networkFailedLayoutVisibleFlow: Flow<Boolean> =
        uiState.map { it.isNetworkFailedLayoutVisible }.filter { it }

    fun requestAppUpdate() {
        _uiStateEvent.value = LauncherUiStateEvent.RequestAppUpdate
    }

    fun reconnect() {
        repo.reconnect()
    }

    fun trackPushMessageOpened(message: PushMessage) {
        // Runs on appScope rather than viewModelScope, so tracking still finishes after this view
        // model is cleared.
        appScope.dlLaunch(Dispatchers.IO) {
            trackMessagingRepo.trackPushMessageOpened(pushId = message.id)
        }
    }

    class Factory(
        private val app: Application,
        private val repo: VlumRepository,
        private val trackMessagingRepo: TrackMessagingRepository,
    ) : ViewModelProvider.Factory {

        /**
         * create ignores modelClass and always builds a LauncherViewModel. The cast is unchecked,
         * so a request for another class fails only where the caller uses the result.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LauncherViewModel(
                app,
                repo,
                trackMessagingRepo,
            ) as T
        }
    }
}
