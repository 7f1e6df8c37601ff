/*
 * Drives a dialog that either hides or unhides one club post, with the choice fixed by the config
 * passed in at construction. The UI observes three state flows: uiState for the progress flag,
 * uiStateEvent for the one-shot Quit that carries the dialog result, and uiStateMessageEvent for
 * info or error messages. After consuming an event or message, the UI calls the matching handled
 * method to reset that flow to null. Tapping the config button starts one background job that
 * calls the repository, then either broadcasts change events and quits, or shows an error and
 * clears the progress flag.
 */
package co.meldalix.android.ui.club.post.config

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.meldalix.android.appScope
import co.meldalix.android.repo.EventRepository
import co.meldalix.android.repo.PostRepository
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.club.post.config.ClubPostHideDialogConfig
import co.meldalix.android.ui.model.club.post.config.ClubPostHideDialogResult
import co.meldalix.android.ui.model.club.post.config.ClubPostHideDialogUiState
import co.meldalix.android.ui.model.club.post.config.ClubPostHideDialogUiStateEvent
import co.meldalix.android.ui.model.club.post.config.HidePostResult
import co.meldalix.android.ui.model.club.post.config.UnhidePostResult
import co.meldalix.android.ui.model.event.VlumEvent
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ClubPostHideDialogViewModel(
    val app: Application,
    private val config: ClubPostHideDialogConfig,
    private val postRepo: PostRepository,
    private val eventRepo: EventRepository,
) : AndroidViewModel(app) {
    /**
     * Non-null while a hide or unhide request runs, so repeated taps return early; the finally
     * block clears it so a later tap can retry after a failure.
     */
    private var configJob: Job? = null

    /**
     * Seeded with the config so the UI can tell hide from unhide before any request is made.
     */
    private val _uiState = MutableStateFlow(ClubPostHideDialogUiState(config = config))
    val uiState: StateFlow<ClubPostHideDialogUiState> = _uiState.asStateFlow()

    /**
     * Null means no pending event. A StateFlow keeps only its latest value, so an event not yet
     * handled is replaced rather than queued.
     */
    private val _uiStateEvent = MutableStateFlow<ClubPostHideDialogUiStateEvent?>(null)
    val uiStateEvent: StateFlow<ClubPostHideDialogUiStateEvent?> = _uiStateEvent.asStateFlow()

    fun setUiStateEventHandled() {
        _uiStateEvent.value = null
    }

    private val _uiStateMessageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    val uiStateMessageEvent: StateFlow<DefaultUiStateMessageEvent?> = _uiStateMessageEvent.asStateFlow()

    fun showInfoMessage(message: String) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Info(message = message)
    }

    /**
     * Called with a null message when an exception is caught, which leaves the UI to pick its own
     * error text.
     */
    private fun showErrorMessage(message: String? = null) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Error(message = message)
    }

    fun setMessageEventHandled() {
        _uiStateMessageEvent.value = null
    }

    fun onClickConfigButton() {
        if (configJob != null) {
            return
        }

        // Launched on appScope with the IO dispatcher, not on the ViewModel's own scope.
        configJob = appScope.dlLaunch(Dispatchers.IO) {
            try {
                _uiState.update { it.copy(isConfigOnProgress = true) }

                // The when covers both config cases, so each accepted tap makes exactly one
                // repository call.
                when (config) {
                    is ClubPostHideDialogConfig.Hide -> hidePost(postId = config.postId)
                    is ClubPostHideDialogConfig.Unhide -> unhidePost(postId = config.postId)
                }
            } catch (e: Exception) {
                // Any exception from the repository or from event emission is logged, reported,
                // and shown as a generic error. The progress flag is then cleared so the button
                // can be used again.
                DlLog.e(TAG, "deletePost failed", e)
                DlSentry.capture(e)
                showErrorMessage()
                _uiState.update { it.copy(isConfigOnProgress = false) }
            } finally {
                configJob = null
            }
        }
    }

    private suspend fun hidePost(postId: String) {
        val result = postRepo.hidePost(postId = postId)
        if (result is HidePostResult.Success) {
            // On success, isConfigOnProgress stays true because the dialog is about to quit. The
            // events carry the post returned by the repository, not just its id.
            eventRepo.emitEvents(
                listOf(
                    VlumEvent.PostDetailPostHidden(post = result.post),
                    VlumEvent.ClubHomePostPagingListPostHidden(post = result.post),
                )
            )

            dismiss(result = ClubPostHideDialogResult.Hidden(postId = postId))
        } else if (result is HidePostResult.Failed) {
            showErrorMessage(message = result.description)
            _uiState.update { it.copy(isConfigOnProgress = false) }
        }
    }

    private suspend fun unhidePost(postId: String) {
        val result = postRepo.unhidePost(postId = postId)
        if (result is UnhidePostResult.Success) {
            // Unhiding also notifies the club hidden-post list, so three events are emitted here
            // against two for hiding.
            eventRepo.emitEvents(
                listOf(
                    VlumEvent.PostDetailPostUnhidden(post = result.post),
                    VlumEvent.ClubHiddenPostPagingListPostUnhidden(post = result.post),
                    VlumEvent.ClubHomePostPagingListPostUnhidden(post = result.post),
                )
            )

            dismiss(result = ClubPostHideDialogResult.Unhidden(postId = postId))
        } else if (result is UnhidePostResult.Failed) {
            showErrorMessage(message = result.description)
            _uiState.update { it.copy(isConfigOnProgress = false) }
        }
    }

    /**
     * Does not check configJob, so the dialog can quit while a request is still running.
     */
    fun onClickCancelButton() {
        dismiss(result = ClubPostHideDialogResult.Cancelled)
    }

    private fun dismiss(result: ClubPostHideDialogResult) {
        _uiStateEvent.value = ClubPostHideDialogUiStateEvent.Quit(result = result)
    }

    class Factory(
        private val app: Application,
        private val config: ClubPostHideDialogConfig,
        private val postRepo: PostRepository,
        private val eventRepo: EventRepository,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored. Every call builds a new ViewModel from the stored arguments,
            // and the unchecked cast relies on the caller asking for this class.
            val viewModel = ClubPostHideDialogViewModel(
                app = app,
                config = config,
                postRepo = postRepo,
                eventRepo = eventRepo,
            )
            return viewModel as T
        }
    }

    companion object {
        private const val TAG = "ClubPostDeleteDialogViewModel"
    }
}
