/*
 * Keeps the terms dialog's checkbox flags and its outcome in one state flow. Each action replaces
 * the state with an updated copy. Toggles flip one flag, or all three at once. Confirm or cancel
 * stores a result in the same state for the UI to read. The UI then clears it with
 * setResultHandled.
 */
package co.meldalix.android.ui.auth

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.meldalix.android.ui.model.auth.TermsAgreement
import co.meldalix.android.ui.model.auth.TermsAgreementDialogResult
import co.meldalix.android.ui.model.auth.TermsAgreementDialogUiState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class TermsAgreementDialogViewModel(
    app: Application
) : AndroidViewModel(app) {

    class Factory(
        private val app: Application
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because create returns this view model whatever modelClass is
         * asked for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TermsAgreementDialogViewModel(app) as T
        }
    }

    companion object {
        private const val TAG = "TermsAgreementDialogViewModel"
    }

    private val _uiState = MutableStateFlow(TermsAgreementDialogUiState())
    val uiState: StateFlow<TermsAgreementDialogUiState> = _uiState.asStateFlow()

    /**
     * If isAllChecked is true, all three flags become false. Otherwise all three become true,
     * whatever their mix was before.
     */
    fun toggleAllChecked() {
        val isAllChecked = uiState.value.isAllChecked
        _uiState.update { state ->
            state.copy(
                isTermsChecked = !isAllChecked,
                isPrivacyChecked = !isAllChecked,
                isMarketingChecked = !isAllChecked,
            )
        }
    }

    fun toggleTermsChecked() {
        _uiState.update { state ->
            state.copy(isTermsChecked = !state.isTermsChecked)
        }
    }

    fun togglePrivacyChecked() {
        _uiState.update { state ->
            state.copy(isPrivacyChecked = !state.isPrivacyChecked)
        }
    }

    fun toggleMarketingChecked() {
        _uiState.update { state ->
            state.copy(isMarketingChecked = !state.isMarketingChecked)
        }
    }

    /**
     * The three flags are copied into the TermsAgreement inside update, so the result matches the
     * state at that moment. No flag has to be checked for confirm to succeed.
     */
    fun confirm() {
        _uiState.update { state ->
            state.copy(
                result = TermsAgreementDialogResult.Confirmed(
                    TermsAgreement(
                        state.isTermsChecked,
                        state.isPrivacyChecked,
                        state.isMarketingChecked,
                    )
                )
            )
        }
    }

    fun cancel() {
        _uiState.update { state ->
            state.copy(
                result = TermsAgreementDialogResult.Cancelled
            )
        }
    }

    /**
     * Only the result is reset to null, so the same outcome is not read again. The checkbox flags
     * stay as they are.
     */
    fun setResultHandled() {
        _uiState.update { state ->
            state.copy(result = null)
        }
    }
}
