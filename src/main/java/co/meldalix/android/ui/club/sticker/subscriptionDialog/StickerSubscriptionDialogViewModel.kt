/*
 * Backs a dialog for one club: on creation it fetches that club's info into a private state flow,
 * and the public uiState merges that state with the current user from the user repository. The
 * subscribe and cancel intents leave state unchanged and only emit a Dismiss UI event carrying the
 * chosen result. The Factory hands the dialog data and both repositories to the constructor.
 */
package co.meldalix.android.ui.club.sticker.subscriptionDialog

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import co.meldalix.android.repo.ClubRepository
import co.meldalix.android.repo.UserRepository
import co.meldalix.android.ui.VlumUiEventBaseViewModel
import co.meldalix.android.ui.model.club.GetClubInfoResult
import co.meldalix.android.ui.model.sticker.StickerSubscriptionDialogData
import co.meldalix.android.ui.model.sticker.StickerSubscriptionDialogIntentListener
import co.meldalix.android.ui.model.sticker.StickerSubscriptionDialogResult
import co.meldalix.android.ui.model.sticker.StickerSubscriptionDialogUiEvent
import co.meldalix.android.ui.model.sticker.StickerSubscriptionDialogUiState
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class StickerSubscriptionDialogViewModel(
    app: Application,
    private val data: StickerSubscriptionDialogData,
    userRepo: UserRepository,
    private val clubRepo: ClubRepository,
) : VlumUiEventBaseViewModel<StickerSubscriptionDialogUiEvent>(app), StickerSubscriptionDialogIntentListener {

    private val _uiState = MutableStateFlow(StickerSubscriptionDialogUiState(data = data))
    /**
     * combine emits only once both sources have emitted, so until then collectors see
     * initialValue, which has data but no me or club. WhileSubscribed() with no timeout stops
     * collecting the user flow when the last subscriber leaves and restarts it on the next, while
     * values already loaded into _uiState persist.
     */
    val uiState: StateFlow<StickerSubscriptionDialogUiState> =
        combine(
            userRepo.getMeFlow(viewModelScope),
            _uiState.asStateFlow(),
        ) { me, state ->
            state.copy(
                me = me,
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = StickerSubscriptionDialogUiState(data = data),
        )

    init {
        // Runs once per ViewModel instance, so a screen that reuses the same instance does not
        // fetch again.
        loadData()
    }

    override fun onSubscribeButtonClick() {
        // Emits the same event dismiss(OpenSubscription) would.
        emitUiEvent(StickerSubscriptionDialogUiEvent.Dismiss(StickerSubscriptionDialogResult.OpenSubscription))
    }

    override fun cancel() {
        dismiss(StickerSubscriptionDialogResult.Cancelled)
    }

    private fun dismiss(result: StickerSubscriptionDialogResult) {
        emitUiEvent(StickerSubscriptionDialogUiEvent.Dismiss(result))
    }

    private fun loadData() {
        viewModelScope.dlLaunch(Dispatchers.IO) {
            // The finally block resets this flag on every path, including cancellation and
            // failure.
            _uiState.update { it.copy(isLoadDataOnProgress = true) }

            try {
                val result = clubRepo.getClubInfo(data.clubId)
                // A result that is neither Succeeded nor Failed leaves club unchanged and shows no
                // message.
                if (result is GetClubInfoResult.Succeeded) {
                    val clubInfo = result.clubInfo
                    _uiState.update { it.copy(club = clubInfo) }
                } else if (result is GetClubInfoResult.Failed) {
                    showErrorMessage(result.description)
                }
            } catch (e: CancellationException) {
                DlLog.i(TAG, "loadData cancelled", e)
            } catch (e: Exception) {
                DlLog.e(TAG, "loadData failed", e)

                DlSentry.capture(e)

                showErrorMessage()
            } finally {
                _uiState.update { it.copy(isLoadDataOnProgress = false) }
            }
        }
    }

    companion object {
        private const val TAG = "StickerSubscriptionDialogViewModel"
    }

    class Factory(
        private val app: Application,
        private val data: StickerSubscriptionDialogData,
        private val userRepo: UserRepository,
        private val clubRepo: ClubRepository,
    ) : ViewModelProvider.Factory {

        /**
         * Builds a StickerSubscriptionDialogViewModel whatever modelClass asks for, then casts it
         * to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return StickerSubscriptionDialogViewModel(
                app = app,
                data = data,
                userRepo = userRepo,
                clubRepo = clubRepo,
            ) as T
        }
    }
}
