/*
 * Drives the sign-in home screen. Each entry point (email login, email sign-up, Google sign-in)
 * first reads the local terms flag. If the flag is unset, it emits a terms dialog event carrying a
 * reserved action to run after agreement. Results reach the UI through a lasting uiState (loading,
 * signing-up, last auth history) and two one-shot event flows, which the UI must reset through the
 * handled methods. The Google path runs launchGoogleSignIn, then proceedGoogleSignIn with the
 * token, and falls into signUpByGoogle when no account exists; that sign-up needs termsAgreement
 * set by setTermsAgreed.
 */
package co.meldalix.android.ui.auth

import android.app.Application
import android.content.Intent

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import co.meldalix.android.R
import co.meldalix.android.repo.AuthRepository
import co.meldalix.android.repo.PolicyRepository
import co.meldalix.android.repo.VlumRepository
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.auth.AuthHomeUiState
import co.meldalix.android.ui.model.auth.AuthHomeUiStateEvent
import co.meldalix.android.ui.model.auth.EmailSignUpGivenInputs
import co.meldalix.android.ui.model.auth.GetLastAuthedHistoryResult
import co.meldalix.android.ui.model.auth.GoogleSignInResult
import co.meldalix.android.ui.model.auth.GoogleSignUpResult
import co.meldalix.android.ui.model.auth.LastAuthedHistory
import co.meldalix.android.ui.model.auth.ShowTermsAgreementData
import co.meldalix.android.ui.model.auth.TermsAgreement
import co.meldalix.android.ui.model.auth.TermsAgreementReservedAction
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry

import com.google.android.gms.common.api.ApiException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class AuthHomeViewModel(
    private val app: Application,
    private val repo: VlumRepository,
    private val authRepo: AuthRepository,
    private val policyRepo: PolicyRepository,
) : AndroidViewModel(app) {
    companion object {
        private const val TAG = "AuthHomeViewModel"
    }

    /**
     * Always builds AuthHomeViewModel, whatever modelClass asks for, so the unchecked cast holds
     * only when that class is requested.
     */
    class Factory(
        private val app: Application,
        private val repo: VlumRepository,
        private val authRepo: AuthRepository,
        private val policyRepo: PolicyRepository,
    ) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            AuthHomeViewModel(app, repo, authRepo, policyRepo) as T
    }

    /** terms */
    private var termsAgreement: TermsAgreement? = null

    /** uiState */
    private val _uiState: MutableStateFlow<AuthHomeUiState> = MutableStateFlow(AuthHomeUiState())
    val uiState: StateFlow<AuthHomeUiState> = _uiState.asStateFlow()

    /** uiStateEvent */
    private val _uiStateEvent: MutableStateFlow<AuthHomeUiStateEvent?> =
        MutableStateFlow(null)
    /**
     * Holds at most one pending event. A new event replaces an unhandled one, and assigning a
     * value equal to the current one emits nothing, so an event object like GoToEmailLogin repeats
     * only after the UI clears it.
     */
    val uiStateEvent: StateFlow<AuthHomeUiStateEvent?> =
        _uiStateEvent.asStateFlow()

    /**
     * The UI calls this after consuming an event, so a later equal event is delivered again and
     * the old one is not replayed when collection restarts.
     */
    fun setUiStateEventHandled() {
        _uiStateEvent.value = null
    }

    /** uiStateMessageEvent */
    private val _uiStateMessageEvent: MutableStateFlow<DefaultUiStateMessageEvent?> = MutableStateFlow(null)
    val uiStateMessageEvent: StateFlow<DefaultUiStateMessageEvent?> = _uiStateMessageEvent.asStateFlow()

    fun setMessageEventHandled() {
        _uiStateMessageEvent.value = null
    }

    private fun showInfoMessage(message: String) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Info(message)
    }

    /**
     * With no argument this emits an Error event whose message is null.
     */
    private fun showErrorMessage(message: String? = null) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Error(message)
    }

    private suspend fun getTermsAgreed(): Boolean =
        policyRepo.getTermsAgreed()

    /**
     * 사용자가 이용약관에 동의하면 동의 내용을 저장해두고,
     * 로컬 기기에는 이용약관에 동의함을 저장한다.
     */
    suspend fun setTermsAgreed(termsAgreement: TermsAgreement) {
        // The full agreement lives only in memory for this ViewModel's lifetime, while the next
        // line persists just the boolean. After a restart, getTermsAgreed can be true while this
        // field is null. Email sign-up then gets no given inputs, and a new Google user is shown
        // the terms dialog again.
        this.termsAgreement = termsAgreement
        policyRepo.setTermsAgreed(true)
    }

    private fun showTermsAgreementWithReservedAction(reservedAction: TermsAgreementReservedAction) {
        // Only GoogleSignUp gets the sign-up button label. Every other reserved action gets the
        // start label.
        val description = when (reservedAction) {
            is TermsAgreementReservedAction.GoogleSignUp ->
                app.getString(R.string.auth_home_terms_confirm_button_sign_up)
            else ->
                app.getString(R.string.auth_home_terms_confirm_button_start)
        }
        _uiStateEvent.value = AuthHomeUiStateEvent.ShowTermsAgreementDialog(ShowTermsAgreementData(description, reservedAction))
    }

    fun beginEmailLogin() {
        // Runs on IO because the flag comes from the repository. Setting MutableStateFlow values
        // from this thread is allowed because the flow is thread-safe.
        viewModelScope.dlLaunch(Dispatchers.IO) {
            if (getTermsAgreed()) {
                goToEmailLogin()
            } else {
                showTermsAgreementWithReservedAction(TermsAgreementReservedAction.GoToEmailLogin)
            }
        }
    }

    /**
     * Public so the UI can run it as the reserved action after agreement without the terms check
     * again.
     */
    fun goToEmailLogin() {
        _uiStateEvent.value = AuthHomeUiStateEvent.GoToEmailLogin
    }

    fun beginEmailSignUp() {
        viewModelScope.dlLaunch(Dispatchers.IO) {
            if (getTermsAgreed()) {
                goToEmailSignUp()
            } else {
                showTermsAgreementWithReservedAction(TermsAgreementReservedAction.GoToEmailSignUp)
            }
        }
    }

    fun goToEmailSignUp() {
        // Terms are prefilled only when setTermsAgreed ran in this ViewModel. Otherwise the event
        // carries null.
        _uiStateEvent.value = AuthHomeUiStateEvent.GoToEmailSignUp(termsAgreement?.let { EmailSignUpGivenInputs(terms = it) })
    }

    fun beginGoogleSignIn(signInIntent: Intent) {
        viewModelScope.dlLaunch(Dispatchers.IO) {
            if (getTermsAgreed()) {
                launchGoogleSignIn(signInIntent)
            } else {
                showTermsAgreementWithReservedAction(TermsAgreementReservedAction.LaunchGoogleSignIn(signInIntent))
            }
        }
    }

    fun launchGoogleSignIn(intent: Intent) {
        // Loading stays on until proceedGoogleSignIn or stopGoogleSignIn runs, so the UI must call
        // one of them with the sign-in result.
        _uiState.update { it.copy(isLoading = true) }
        _uiStateEvent.value = AuthHomeUiStateEvent.LaunchGoogleSignIn(intent)
    }

    fun proceedGoogleSignIn(idToken: String) {
        viewModelScope.dlLaunch(Dispatchers.IO) {
            try {
                // On Success the user is logged in. UserNotExist either signs up at once, when the
                // agreement is in memory, or shows the terms dialog with the token kept in the
                // reserved action. Failed shows the server's description.
                when (val result = authRepo.signInByGoggleIfUserExist(idToken)) {
                    is GoogleSignInResult.Success -> {
                        repo.setLoggedIn(result.token, result.me)
                    }
                    is GoogleSignInResult.UserNotExist -> {
                        // 약관 동의를 한 적 없다면 회원가입 시 약관 동의를 다시 하기를 요구하도록 한다.
                        if (termsAgreement != null) {
                            signUpByGoogle(idToken)
                        } else {
                            showTermsAgreementWithReservedAction(TermsAgreementReservedAction.GoogleSignUp(idToken))
                        }
                    }
                    is GoogleSignInResult.Failed -> {
                        showErrorMessage(result.description)
                    }
                }
            } finally {
                // Clears loading even if the call throws. When sign-up is launched, loading clears
                // right away while the separate sign-up coroutine tracks isSigningUp.
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * A null exception is handled as a plain stop: info log and loading cleared.
     */
    fun stopGoogleSignIn(e: Exception? = null) {
        // Google SignIn Error
        // Error Code: 12501
        if (e is ApiException && e.statusCode == 12501) {
            // For status 12501 the code only logs at info level and clears loading, with no error
            // report and no message.
            DlLog.i(TAG, "stopGoogleSignIn, statusCode: " + e.statusCode)
            _uiState.update { it.copy(isLoading = false) }
        } else if (e != null) {
            // Any other exception is reported and logged. Only an ApiException's localized message
            // is shown; other exceptions give a message-less error.
            DlSentry.capture(e)
            DlLog.e(TAG, "stopGoogleSignIn, ${if (e is ApiException) "ApiException" else "exception" }", e)
            _uiState.update { it.copy(isLoading = false) }
            if (e is ApiException) showErrorMessage(e.localizedMessage) else showErrorMessage()
        } else {
            DlLog.i(TAG, "stopGoogleSignIn")
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    fun signUpByGoogle(idToken: String) {
        viewModelScope.dlLaunch(Dispatchers.IO) {
            try {
                // Set inside try so the finally resets it even when the terms check below throws.
                _uiState.update { it.copy(isSigningUp = true) }
                // A missing agreement throws IllegalStateException. The catch below logs and
                // reports it, and no message reaches the user.
                val termsAgreed = this@AuthHomeViewModel.termsAgreement ?: error("invalid termsAgreement, signUpByGoogle")
                when (val result = authRepo.signUpByGoogle(idToken, termsAgreed)) {
                    is GoogleSignUpResult.Success -> {
                        this@AuthHomeViewModel.repo.setSignedUp(result.token, result.me)
                    }
                    is GoogleSignUpResult.Failed -> {
                        showErrorMessage(result.description)
                    }
                }
            } catch (e: Exception) {
                // Unlike the Failed branch, exceptions here show no message to the user.
                DlLog.e(TAG, "signUpByGoogle failed", e)
                DlSentry.capture(e)
            } finally {
                _uiState.update { it.copy(isSigningUp = false) }
            }
        }
    }

    /**
     * Upstream is collected only while subscribers exist. Before the first mapped value arrives,
     * the flow reads false.
     */
    val isLastProviderEmailTooltipVisibleFlow: StateFlow<Boolean> = uiState
        .map { it.isLastProviderEmailTooltipVisible }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    val isLastProviderGoogleTooltipVisibleFlow: StateFlow<Boolean> = uiState
        .map { it.isLastProviderGoogleTooltipVisible }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Kept below the property declarations because Kotlin runs initializers in order, so _uiState
     * and the derived flows exist before initialize runs.
     */
    init {
        initialize()
    }

    private fun initialize() {
        viewModelScope.dlLaunch(Dispatchers.IO) {
            // Until this finishes, lastAuthedHistory keeps AuthHomeUiState's default value. After
            // it finishes, the field is set to History or NotExist.
            when (val result = authRepo.getLastAuthedHistory()) {
                is GetLastAuthedHistoryResult.Exist -> {
                    _uiState.update { it.copy(lastAuthedHistory = LastAuthedHistory.History(result.history)) }
                }
                is GetLastAuthedHistoryResult.NotExist -> {
                    _uiState.update { it.copy(lastAuthedHistory = LastAuthedHistory.NotExist) }
                }
            }
        }
    }
}
