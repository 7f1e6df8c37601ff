/*
 * Holds the policy home screen's pending user event in a nullable state flow. openTerms, openPp
 * and quit each overwrite that event, and setUiStateEventHandled resets it to null once it has
 * been handled.
 */
package co.meldalix.android.ui.setting.policy

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.meldalix.android.ui.model.setting.policy.PolicyHomeUiStateEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PolicyHomeViewModel(app: Application) : AndroidViewModel(app) {
    private val _uiStateEvent: MutableStateFlow<PolicyHomeUiStateEvent?> = MutableStateFlow(null)
    val uiStateEvent: StateFlow<PolicyHomeUiStateEvent?> = _uiStateEvent.asStateFlow()

    /**
     * The reset matters because StateFlow skips equal values. For example, two openTerms calls
     * with no reset between them emit only once.
     */
    fun setUiStateEventHandled() {
        _uiStateEvent.value = null
    }

    fun openTerms() {
        _uiStateEvent.value = PolicyHomeUiStateEvent.OpenTerms
    }

    fun openPp() {
        _uiStateEvent.value = PolicyHomeUiStateEvent.OpenPp
    }

    fun quit() {
        _uiStateEvent.value = PolicyHomeUiStateEvent.Quit
    }

    companion object {
        private const val TAG = "PolicyHomeViewModel"
    }

    class Factory(
        private val app: Application,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored; every request gets a PolicyHomeViewModel cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PolicyHomeViewModel(app) as T
        }
    }
}
