/*
 * Holds the UI state for the AR camera subscription dialog and turns its two button actions into a
 * one-shot dismiss event. The displayed state merges the dialog data with the current user from
 * UserRepository's flow. Events sit in nullable state flows: the view reads a non-null value, acts
 * on it, then calls the matching handled method to reset it to null. The nested Factory supplies
 * the constructor arguments.
 */
package co.meldalix.android.ui.camera.subscriptionDialog

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import co.meldalix.android.repo.UserRepository
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.camera.ArCameraSubscriptionDialogData
import co.meldalix.android.ui.model.camera.ArCameraSubscriptionDialogResult
import co.meldalix.android.ui.model.camera.ArCameraSubscriptionDialogUiState
import co.meldalix.android.ui.model.camera.ArCameraSubscriptionDialogUiStateEvent

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class ArCameraSubscriptionDialogViewModel(
    app: Application,
    data: ArCameraSubscriptionDialogData,
    userRepo: UserRepository
) : AndroidViewModel(app) {

    companion object {
        private const val TAG = "ArCameraSubscriptionDialogViewModel"
    }

    private val _uiState = MutableStateFlow(ArCameraSubscriptionDialogUiState(data = data))
    /**
     * Until both sources emit, the state is the initial one with no user. After that, combine
     * copies the latest user into the latest local state. WhileSubscribed with no timeout stops
     * the upstream as soon as the last collector leaves.
     */
    val uiState: StateFlow<ArCameraSubscriptionDialogUiState> =
        combine(userRepo.getMeFlow(viewModelScope), _uiState.asStateFlow()) { me, state ->
            state.copy(me = me)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            ArCameraSubscriptionDialogUiState(data = data)
        )

    /**
     * Null means no event is pending. StateFlow skips a value equal to the current one, so an
     * event must be cleared before an equal one can fire again.
     */
    private val _uiStateEvent: MutableStateFlow<ArCameraSubscriptionDialogUiStateEvent?> = MutableStateFlow(null)
    val uiStateEvent = _uiStateEvent.asStateFlow()

    private val _uiStateMessageEvent: MutableStateFlow<DefaultUiStateMessageEvent?> = MutableStateFlow(null)
    val uiStateMessageEvent = _uiStateMessageEvent.asStateFlow()

    fun setUiStateEventHandled() {
        _uiStateEvent.value = null
    }

    fun setMessageEventHandled() {
        _uiStateMessageEvent.value = null
    }

    private fun showInfoMessage(message: String) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Info(message)
    }

    private fun showErrorMessage(message: String? = null) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Error(message)
    }

    fun onSubscribeButtonClick() {
        dismiss(ArCameraSubscriptionDialogResult.OpenSubscription)
    }

    fun cancel() {
        dismiss(ArCameraSubscriptionDialogResult.Cancelled)
    }

    /**
     * Both public actions route here. The view closes the dialog and reads the result from the
     * Dismiss event.
     */
    private fun dismiss(result: ArCameraSubscriptionDialogResult) {
        _uiStateEvent.value = ArCameraSubscriptionDialogUiStateEvent.Dismiss(result)
    }

    class Factory(
        private val app: Application,
        private val data: ArCameraSubscriptionDialogData,
        private val userRepo: UserRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ArCameraSubscriptionDialogViewModel(app, data, userRepo) as T
        }
    }
}
