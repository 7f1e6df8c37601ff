/*
 * Backs a dialog that shows the state of a club subscription and offers to subscribe again. The
 * exposed UI state merges the current user from the user repository into locally held state. A
 * subscribe-again tap either asks the subscription repository to subscribe, on the IO dispatcher,
 * or sends the user to the tier list. Outcomes leave through two nullable event flows: dismiss
 * events carry a result to the caller, and message events show info or errors. The observer clears
 * each flow with its matching handled method after acting on it.
 */
package co.meldalix.android.ui.club.home.subscriptionStatusDialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import co.meldalix.android.repo.SubscriptionRepository
import co.meldalix.android.repo.UserRepository
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.club.home.ClubHomeSubscriptionStatusDialogData
import co.meldalix.android.ui.model.club.home.ClubHomeSubscriptionStatusDialogResult
import co.meldalix.android.ui.model.club.home.ClubHomeSubscriptionStatusDialogUiState
import co.meldalix.android.ui.model.club.home.ClubHomeSubscriptionStatusDialogUiStateEvent
import co.meldalix.android.ui.model.club.subscription.SubscribeTierResult
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class ClubHomeSubscriptionStatusDialogViewModel(
    app: Application,
    data: ClubHomeSubscriptionStatusDialogData,
    private val userRepo: UserRepository,
    private val subscriptionRepo: SubscriptionRepository,
) : AndroidViewModel(app) {
    companion object {
        private const val TAG = "ClubHomeSubscriptionStatusDialogViewModel"
    }

    /**
     * Non-null only while a subscribe request runs; it stops overlapping requests.
     */
    private var subscriptionJob: Job? = null

    private val _uiState = MutableStateFlow(ClubHomeSubscriptionStatusDialogUiState(data = data))

    /**
     * Each change to either source yields the local state with the latest me copied in. While
     * nothing collects, the upstream flows stop, and until the first combination the value is the
     * initialValue, which has no me.
     */
    val uiState = combine(
        userRepo.getMeFlow(viewModelScope),
        _uiState.asStateFlow(),
    ) { me, state ->
        state.copy(me = me)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = ClubHomeSubscriptionStatusDialogUiState(data = data),
    )

    private val _uiStateEvent =
        MutableStateFlow<ClubHomeSubscriptionStatusDialogUiStateEvent?>(null)

    val uiStateEvent = _uiStateEvent.asStateFlow()

    /**
     * Kept apart from dismiss events so an error can show while the dialog stays open.
     */
    private val _uiStateMessageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)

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

    /**
     * A null message gives an Error with no text; the catch path uses this.
     */
    private fun showErrorMessage(message: String? = null) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Error(message)
    }

    /**
     * Reads the cached value of the combined state: if a request is allowed it subscribes in
     * place, otherwise it closes with GoToSubscription.
     */
    fun onSubscribeAgainButtonClick() {
        if (uiState.value.isSubscriptionRequestAllowed) {
            subscribeAgain()
        } else {
            openTierList()
        }
    }

    private fun subscribeAgain() {
        // Extra taps during a running request are dropped rather than queued.
        if (subscriptionJob != null) {
            return
        }

        subscriptionJob = viewModelScope.dlLaunch(context = Dispatchers.IO) {
            try {
                // Set before the request so the dialog can show progress while it waits.
                _uiState.update { it.copy(isSubscriptionOnProgress = true) }

                // tierId comes from the combined state, not from _uiState.
                when (val result = subscriptionRepo.subscribeTier(uiState.value.tierId)) {
                    is SubscribeTierResult.Succeeded -> {
                        // The success and no-card branches leave the progress flag set, since the
                        // dialog is closing.
                        dismiss(ClubHomeSubscriptionStatusDialogResult.SubscribedAgain)
                    }

                    is SubscribeTierResult.NoBillingCard -> {
                        dismiss(ClubHomeSubscriptionStatusDialogResult.OpenPaymentMethodManagement)
                    }

                    is SubscribeTierResult.Failed -> {
                        // On failure the progress flag is reset so the user can retry; the
                        // repository's description, if any, is shown.
                        showErrorMessage(result.description)
                        _uiState.update { it.copy(isSubscriptionOnProgress = false) }
                    }
                }
            } catch (e: Exception) {
                // Any exception is logged, reported, and shown as a text-less error, and progress
                // is reset.
                DlLog.e(TAG, "subscribeAgain failed", e)
                DlSentry.capture(e)
                showErrorMessage()
                _uiState.update { it.copy(isSubscriptionOnProgress = false) }
            } finally {
                // Runs on success, failure, or exception, so a later tap can start a new request.
                subscriptionJob = null
            }
        }
    }

    fun openTierList() {
        _uiStateEvent.value = ClubHomeSubscriptionStatusDialogUiStateEvent.Dismiss(
            result = ClubHomeSubscriptionStatusDialogResult.GoToSubscription,
        )
    }

    fun cancel() {
        dismiss(ClubHomeSubscriptionStatusDialogResult.Cancelled)
    }

    /**
     * Every way out of the dialog funnels through this one Dismiss event.
     */
    private fun dismiss(result: ClubHomeSubscriptionStatusDialogResult) {
        _uiStateEvent.value = ClubHomeSubscriptionStatusDialogUiStateEvent.Dismiss(result = result)
    }

    class Factory(
        private val app: Application,
        private val data: ClubHomeSubscriptionStatusDialogData,
        private val userRepo: UserRepository,
        private val subscriptionRepo: SubscriptionRepository,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored; the stored dependencies are passed through unchanged.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ClubHomeSubscriptionStatusDialogViewModel(
                app, data = data, userRepo = userRepo, subscriptionRepo = subscriptionRepo,
            ) as T
        }
    }
}
