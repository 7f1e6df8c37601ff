/*
 * Runs an email sign-up screen in three steps: request a verification code, verify it, then submit
 * email, password and terms consent, with a branch for confirming an account link. Text inputs
 * live in LiveData bindings, and the rest of the screen state lives in a MutableStateFlow. Every
 * change to that state goes through updateUiState, which also writes it to the SavedStateHandle so
 * it survives process recreation. A successful code request stores a verifyId that the verify,
 * submit and link steps read back, so none of them reaches the repository until a request has
 * succeeded. Navigation and message events sit in nullable StateFlows until the screen clears
 * them, and each network action has a job field that makes repeat calls return early while it
 * runs.
 */
package co.meldalix.android.ui.auth

import android.app.Application
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import co.meldalix.android.repo.AuthRepository
import co.meldalix.android.repo.VlumRepository
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.auth.AccountLinkConfirmDialogData
import co.meldalix.android.ui.model.auth.AuthValidationFailedField
import co.meldalix.android.ui.model.auth.EmailAccountLinkConfirmResult
import co.meldalix.android.ui.model.auth.EmailSignUpGivenInputs
import co.meldalix.android.ui.model.auth.EmailSignUpResult
import co.meldalix.android.ui.model.auth.EmailSignUpState
import co.meldalix.android.ui.model.auth.EmailSignUpUiState
import co.meldalix.android.ui.model.auth.EmailSignUpUiStateEvent
import co.meldalix.android.ui.model.auth.LinkableAccount
import co.meldalix.android.ui.model.auth.RequestEmailVerificationCodeResult
import co.meldalix.android.ui.model.auth.TermsAgreement
import co.meldalix.android.ui.model.auth.VerifyEmailVerificationCodeResult
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.updateAndGet

/**
 * When givenInputs is non-null, it goes into the initial state, and its terms take the place of
 * the checkbox values at submit and link time.
 */
class EmailSignUpViewModel(
    app: Application,
    private val savedStateHandle: SavedStateHandle,
    private val repo: VlumRepository,
    private val authRepo: AuthRepository,
    private val givenInputs: EmailSignUpGivenInputs?, ): AndroidViewModel(app) {

    /**
     * Keys under which inputs and UI state are stored in the SavedStateHandle; renaming one means
     * a previously saved value is not found on restore.
     */
    companion object {
        private const val TAG = "EmailSignUpViewModel"
        private const val STATE_KEY_EMAIL_INPUT = "emailInput"
        private const val STATE_KEY_CODE_INPUT = "codeInput"
        private const val STATE_KEY_UI_STATE = "uiState"
    }

    /**
     * Starts from the saved email or an empty string. Each non-null setValue is mirrored into
     * saved state; a null set changes the LiveData but leaves the saved copy at its previous
     * value.
     */
    val emailInputBinding =
        object : MutableLiveData<String>(
            savedStateHandle.get<String>(STATE_KEY_EMAIL_INPUT) ?: "") {
            override fun setValue(value: String?) {
                super.setValue(value)
                value?.let { savedStateHandle[STATE_KEY_EMAIL_INPUT] = it }
            }
        }

    /**
     * Same persistence as the email binding, so the empty string written by clearCodeInput is
     * saved too.
     */
    val codeInputBinding =
        object : MutableLiveData<String>(
            savedStateHandle.get<String>(STATE_KEY_CODE_INPUT) ?: ""
        ) {
            override fun setValue(value: String?) {
                super.setValue(value)
                value?.let { savedStateHandle[STATE_KEY_CODE_INPUT] = it }
            }
        }


    /**
     * Not mirrored into saved state, so after recreation the password starts empty while email and
     * code are restored.
     */
    val passwordInputBinding = MutableLiveData("")

    /**
     * A restored state is copied with all three progress flags set to false, because the jobs that
     * would reset them did not survive. For example, a state saved with isRequestCodeOnProgress
     * true comes back false. The public uiState overlays the binding values on this flow. Because
     * it is shared WhileSubscribed, combine runs only while something collects it, and otherwise
     * its value stays at the last combined state or the INIT placeholder.
     */
    private val _uiState = MutableStateFlow(
        savedStateHandle.get<EmailSignUpUiState>(STATE_KEY_UI_STATE)?.copy(
            isRequestCodeOnProgress = false,
            isVerifyCodeOnProgress = false,
            isSignUpOnProgress = false) ?: EmailSignUpUiState(
            state = EmailSignUpState.INIT,
            givenInputs = givenInputs))
    // Merges the live input bindings into the stored UI state.
    val uiState = combine(
        emailInputBinding.asFlow(),
        codeInputBinding.asFlow(),
        passwordInputBinding.asFlow(),
        _uiState.asStateFlow()
    ) { emailInput, codeInput, passwordInput, state ->
        state.copy(
            emailInput = emailInput,
            codeInput = codeInput,
            passwordInput = passwordInput
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(),
        EmailSignUpUiState(state = EmailSignUpState.INIT, givenInputs = givenInputs))

    /**
     * updateAndGet applies the lambda atomically and may rerun it if another update races, so the
     * lambda must stay free of side effects. The committed result is saved and returned, letting
     * callers read fields such as verifyId from exactly that state.
     */
    private fun updateUiState(update: (state: EmailSignUpUiState) -> EmailSignUpUiState): EmailSignUpUiState {
        val next = _uiState.updateAndGet { update(it) }
        savedStateHandle[STATE_KEY_UI_STATE] = next
        return next
    }

    /**
     * Holds at most one pending screen event. A new event overwrites an unhandled one, and since
     * StateFlow skips equal values, setting the same event again before setUiStateEventHandled
     * resets it to null does not notify collectors again.
     */
    private val _uiStateEvent = MutableStateFlow<EmailSignUpUiStateEvent?>(null)
    val uiStateEvent = _uiStateEvent.asStateFlow()
    fun quit() {
        _uiStateEvent.value = EmailSignUpUiStateEvent.Quit
    }
    fun setUiStateEventHandled() {
        _uiStateEvent.value = null
    }

    /**
     * Same single-slot pattern for messages; showErrorMessage with no argument posts an Error with
     * a null message, used for unexpected exceptions.
     */
    private val _uiStateMessageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    val uiStateMessageEvent = _uiStateMessageEvent.asStateFlow()
    fun showInfoMessage(message: String) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Info(message)
    }
    private fun showErrorMessage(message: String? = null) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Error(message)
    }
    fun setMessageEventHandled() {
        _uiStateMessageEvent.value = null
    }

    /**
     * Non-null while a request runs, and requestCode returns early then, so extra taps are
     * dropped.
     */
    private var requestCodeJob: Job? = null
    fun requestCode() {
        if (requestCodeJob != null) {
            return
        }
        requestCodeJob = viewModelScope.dlLaunch {
            try {
                // Clearing verifyId here means a failed or throwing request leaves no id, so
                // verifyCode and submit then throw "invalid verifyId" until a later request
                // succeeds.
                updateUiState {
                    it.copy(isRequestCodeOnProgress = true,
                        emailInputErrorText = null, codeInputErrorText = null, passwordInputErrorText = null, verifyId = null,)
                }

                // A null binding value throws here and goes to the catch block below.
                val email = emailInputBinding.value!!
                val result = authRepo.sendEmailVerificationCode(email)
                DlLog.d(TAG, "requestCode result: $result")
                // Success moves to CODE_REQUESTED and keeps the returned verifyId; Failed keeps
                // the current step and shows the description under the email field.
                when (result) {
                    is RequestEmailVerificationCodeResult.Success -> {
                        updateUiState {
                            it.copy(state = EmailSignUpState.CODE_REQUESTED, verifyId = result.verifyId)
                        }
                    }

                    is RequestEmailVerificationCodeResult.Failed -> {
                        updateUiState {
                            it.copy(emailInputErrorText = result.description)
                        }
                    }
                }
            } catch (e: Exception) {
                // The exception is logged and reported but no message is posted; the user only
                // sees the progress flag drop.
                DlLog.e(TAG, "requestCode failed", e)
                DlSentry.capture(e)
            } finally {
                // The job is cleared before the state update so that a caller reacting to
                // isRequestCodeOnProgress becoming false can start a new request at once.
                requestCodeJob = null
                updateUiState {
                    it.copy(isRequestCodeOnProgress = false)
                }
            }
        }
    }

    /**
     * Passes through the same guard, so a resend while a request runs is ignored; a resend that
     * runs also clears and replaces verifyId.
     */
    fun requestCodeAgain() {
        requestCode()
    }
    fun clearCodeInput() {
        // The overridden setValue also writes this empty string to saved state.
        codeInputBinding.value = ""
    }

    private var verifyCodeJob: Job? = null
    /**
     * Returns early while a verification runs; the guard works like the one in requestCode.
     */
    fun verifyCode() {
        if (verifyCodeJob != null) {
            return
        }
        verifyCodeJob = viewModelScope.dlLaunch {
            try {
                // verifyId is read from the state returned by the same update that sets
                // isVerifyCodeOnProgress, so it reflects the latest committed state; a missing id throws and
                // is logged, not shown to the user.
                val verifyId = updateUiState {
                    it.copy(isVerifyCodeOnProgress = true, emailInputErrorText = null, codeInputErrorText = null, passwordInputErrorText = null)
                }.verifyId ?: throw java.lang.IllegalStateException("invalid verifyId")

                // Email and code are read from the bindings at the moment the coroutine reaches
                // this point.
                val email = emailInputBinding.value!!
                val code = codeInputBinding.value!!
                val result = authRepo.verifyEmailVerificationCode(email, verifyId, code)
                DlLog.d(TAG, "verifyCode result: $result")

                // Success moves to EMAIL_VERIFIED. Failed shows the description under the code
                // field and keeps verifyId, so the user can correct the code and retry.
                when (result) {
                    is VerifyEmailVerificationCodeResult.Success -> {
                        updateUiState {
                            it.copy(state = EmailSignUpState.EMAIL_VERIFIED)
                        }
                    }

                    is VerifyEmailVerificationCodeResult.Failed -> {
                        updateUiState {
                            it.copy(codeInputErrorText = result.description)
                        }
                    }
                }

            } catch (e: Exception) {
                // As in requestCode, an exception is only logged and reported, with no message to
                // the user.
                DlLog.e(TAG, "verifyCode failed", e)
                DlSentry.capture(e)
            } finally {
                verifyCodeJob = null
                updateUiState {
                    it.copy(isVerifyCodeOnProgress = false)
                }
            }
        }
    }

    fun togglePasswordHidden() {
        updateUiState {
            it.copy(isPasswordHidden = !it.isPasswordHidden)
        }
    }

    fun toggleAgreementLayoutExpanded() {
        updateUiState {
            it.copy(isAgreementLayoutExpanded = !it.isAgreementLayoutExpanded)
        }
    }

    fun toggleAllChecked() {
        // Decides from the combined uiState, then sets all three flags to the opposite. If
        // isAllChecked() is false, for example with only terms checked, all three become true; if
        // it is true, all three become false.
        val checked = uiState.value.isAllChecked()
        updateUiState {
            it.copy(isTermsChecked = !checked,
                isPrivacyChecked = !checked,
                isMarketingChecked = !checked)
        }
    }
    /**
     * Each of these toggles flips only its own flag, independently of the other two.
     */
    fun toggleTermsChecked() {
        updateUiState {
            it.copy(isTermsChecked = !it.isTermsChecked)
        }
    }
    fun togglePrivacyChecked() {
        updateUiState {
            it.copy(isPrivacyChecked = !it.isPrivacyChecked)
        }
    }
    fun toggleMarketingChecked() {
        updateUiState {
            it.copy(isMarketingChecked = !it.isMarketingChecked)
        }
    }

    fun openTerms() {
        // Emits an event carrying a fixed address for the screen to open; openPp and openMarketing
        // follow the same pattern with their own addresses.
        _uiStateEvent.value = EmailSignUpUiStateEvent.OpenCustomTab("https://www.signup.example/legal/terms-of-service")
    }
    fun openPp() {
        _uiStateEvent.value = EmailSignUpUiStateEvent.OpenCustomTab("https://www.signup.example/legal/privacy-policy")
    }
    fun openMarketing() {
        _uiStateEvent.value = EmailSignUpUiStateEvent.OpenCustomTab("https://www.signup.example/legal/marketing-opt-in-agreement")
    }

    /**
     * Shared by submit and confirmLinkAccount, so only one of the two can run at a time.
     */
    private var emailSignUpJob: Job? = null
    fun submit() {
        if (emailSignUpJob != null) {
            return
        }
        emailSignUpJob = viewModelScope.dlLaunch {
            try {
                // Needs the verifyId from a successful code request; without one, the exception
                // path shows a generic error.
                val verifyId = updateUiState {
                    it.copy(isSignUpOnProgress = true, emailInputErrorText = null, codeInputErrorText = null, passwordInputErrorText = null)
                }.verifyId ?: throw IllegalStateException("invalid verifyId")

                // Email comes from the combined uiState, while the password comes from its
                // binding.
                val email = uiState.value.emailInput
                val password = passwordInputBinding.value!!
                // Terms from givenInputs take precedence; the checkboxes are used only when
                // givenInputs or its terms are null.
                val terms = uiState.value.givenInputs?.terms ?: TermsAgreement(
                    isTermsAgreed = uiState.value.isTermsChecked,
                    isPrivacyAgreed = uiState.value.isPrivacyChecked,
                    isMarketingAgreed = uiState.value.isMarketingChecked)
                val result = authRepo.signUpByEmail(email, verifyId, password, terms)

                // Success hands the token and user to repo.setSignedUp. NeedAccountLink asks the
                // screen to show the link dialog with the returned email and accounts, and that
                // dialog leads to confirmLinkAccount. Failed shows the description as an error
                // message.
                when (result) {
                    is EmailSignUpResult.Success -> {
                        repo.setSignedUp(result.token, result.me)
                    }

                    is EmailSignUpResult.NeedAccountLink -> {
                        _uiStateEvent.value = EmailSignUpUiStateEvent.ShowAccountLinkConfirmDialog(
                            AccountLinkConfirmDialogData(
                                email = result.email,
                                accounts = result.accounts,
                            )
                        )
                    }

                    is EmailSignUpResult.ValidationFailed -> {
                        // Only EMAIL and PASSWORD failures are shown, each under its field; any
                        // other field is dropped without a message.
                        when (result.field) {
                            AuthValidationFailedField.EMAIL -> {
                                updateUiState { it.copy(emailInputErrorText = result.description) }
                            }

                            AuthValidationFailedField.PASSWORD -> {
                                updateUiState { it.copy(passwordInputErrorText = result.description) }
                            }

                            else -> {}
                        }
                    }

                    is EmailSignUpResult.Failed -> {
                        showErrorMessage(result.description)
                    }
                }

            } catch (e: Exception) {
                // Unlike the code steps, an exception here also posts an error message, with null
                // text.
                DlLog.e(TAG, "emailSignUp failed", e)
                DlSentry.capture(e)
                showErrorMessage()
            } finally {
                emailSignUpJob = null
                updateUiState {
                    it.copy(isSignUpOnProgress = false)
                }
            }
        }
    }

    /**
     * Resends the same email, verifyId, password and terms together with the accounts chosen in
     * the dialog. Field error texts are left as they were, because only the progress flag is set.
     */
    fun confirmLinkAccount(accounts: List<LinkableAccount>) {
        if (emailSignUpJob != null) {
            return
        }
        emailSignUpJob = viewModelScope.dlLaunch {
            try {
                val verifyId = updateUiState {
                    it.copy(isSignUpOnProgress = true)
                }.verifyId ?: throw IllegalStateException("invalid verifyId")

                // Email is read from the binding here rather than from uiState.
                val email = emailInputBinding.value!!
                val password = passwordInputBinding.value!!
                val terms = uiState.value.givenInputs?.terms ?: TermsAgreement(
                    isTermsAgreed = uiState.value.isTermsChecked,
                    isPrivacyAgreed = uiState.value.isPrivacyChecked,
                    isMarketingAgreed = uiState.value.isMarketingChecked)

                val result = authRepo.confirmEmailAccountLink(
                    email, verifyId, password, terms, accounts)
                // Success calls repo.setLoggedIn rather than setSignedUp; Failed shows the
                // description as an error message.
                when (result) {
                    is EmailAccountLinkConfirmResult.Success -> {
                        repo.setLoggedIn(result.token, result.me)
                    }
                    is EmailAccountLinkConfirmResult.Failed -> {
                        showErrorMessage(result.description)
                    }
                }
            } catch (e: Exception) {
                DlLog.e(TAG, "confirmLinkAccount failed", e)
                DlSentry.capture(e)
                showErrorMessage()
            } finally {
                emailSignUpJob = null
                updateUiState {
                    it.copy(isSignUpOnProgress = false)
                }
            }
        }
    }

    /**
     * Builds the view model with the SavedStateHandle that AbstractSavedStateViewModelFactory
     * provides for the owner. With defaultArgs null, the handle holds only what the owner saved.
     */
    class Factory(
        private val app: Application,
        owner: SavedStateRegistryOwner,
        private val repo: VlumRepository,
        private val authRepo: AuthRepository,
        private val givenInputs: EmailSignUpGivenInputs?,
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs = null) {
        /**
         * Ignores key and modelClass and always returns a new EmailSignUpViewModel built from the
         * stored dependencies and the given handle.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T =
            EmailSignUpViewModel(app, handle, repo, authRepo, givenInputs) as T
    }
}
