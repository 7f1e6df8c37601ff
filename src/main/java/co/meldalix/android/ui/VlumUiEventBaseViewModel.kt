/*
 * Base ViewModel that passes one-shot screen events and info or error messages to the UI through
 * two StateFlows that start as null. The UI collects a value, acts on it, then calls
 * setUiEventHandled or setMessageEventHandled to reset it to null.
 */
package co.meldalix.android.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class VlumUiEventBaseViewModel<UE>(
    app: Application
) : AndroidViewModel(app) {
    companion object {
        private const val TAG = "VlumVm"
    }

    /**
     * StateFlow skips a value equal to the current one, so an equal event reaches collectors again
     * only after it has been marked handled.
     */
    private val _uiEvent = MutableStateFlow<UE?>(null)
    val uiEvent: StateFlow<UE?> = _uiEvent.asStateFlow()

    protected fun emitUiEvent(event: UE) {
        _uiEvent.value = event
    }

    private val _uiMessageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    val uiMessageEvent = _uiMessageEvent.asStateFlow()

    fun setUiEventHandled() {
        _uiEvent.value = null
    }

    fun setMessageEventHandled() {
        _uiMessageEvent.value = null
    }

    fun showInfoMessage(message: String) {
        _uiMessageEvent.value = DefaultUiStateMessageEvent.Info(message)
    }

    fun showErrorMessage(message: String? = null) {
        _uiMessageEvent.value = DefaultUiStateMessageEvent.Error(message)
    }
}
