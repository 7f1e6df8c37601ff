/*
 * Drives a confirm-delete dialog for one club post. deletePost asks PostRepository to delete the
 * post. On success it broadcasts a post-deleted event through EventRepository and posts a Quit
 * event carrying the result. On failure or an exception it posts an error message event and clears
 * the progress flag. All state goes through one MutableStateFlow of ClubPostDeleteDialogUiState,
 * exposed read-only as uiState. Quit and message events stay in the state until the UI calls
 * setEventHandled or setMessageEventHandled, which set them back to null so each event is acted on
 * once.
 */
package co.meldalix.android.ui.club.post.delete

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.meldalix.android.appScope
import co.meldalix.android.repo.EventRepository
import co.meldalix.android.repo.PostRepository
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.club.post.delete.ClubPostDeleteDialogEvent
import co.meldalix.android.ui.model.club.post.delete.ClubPostDeleteDialogResult
import co.meldalix.android.ui.model.club.post.delete.ClubPostDeleteDialogUiState
import co.meldalix.android.ui.model.club.post.delete.DeletePostResult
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

class ClubPostDeleteDialogViewModel(
    val app: Application,
    private val postId: String,
    private val postRepo: PostRepository,
    private val eventRepo: EventRepository,
): AndroidViewModel(app) {

    /**
     * Non-null while a delete is running, so deletePost returns early and does not start a second
     * request. The finally block clears it so a later attempt can run.
     */
    private var deleteJob: Job? = null

    private val _uiState = MutableStateFlow(ClubPostDeleteDialogUiState())
    val uiState: StateFlow<ClubPostDeleteDialogUiState> = _uiState.asStateFlow()

    fun deletePost() {
        if (deleteJob != null) {
            return
        }
        // Runs on appScope with Dispatchers.IO rather than on the ViewModel's own scope. The try
        // wraps the whole request so the progress flag is reset on every failure path.
        deleteJob = appScope.dlLaunch(Dispatchers.IO) {
            try {
                _uiState.update { it.copy(isDeleteOnProgress = true) }
                val result = postRepo.deletePost(postId)
                when (result) {
                    is DeletePostResult.Success -> {
                        // Only the success branch tells other screens about the deleted post, and
                        // it does so before asking the dialog to close.
                        eventRepo.emitEvent(VlumEvent.ClubHomePostPagingListPostDeleted(result.post))
                        dismiss(ClubPostDeleteDialogResult.PostDeleted(postId = postId))
                    }
                    is DeletePostResult.Failed -> {
                        // Failed shows the repository's description, while the catch block below
                        // passes no message at all.
                        showErrorMessage(result.description)
                        _uiState.update { it.copy(isDeleteOnProgress = false) }
                    }
                }
            } catch (e: Exception) {
                DlLog.e(TAG, "deletePost failed", e)
                DlSentry.capture(e)
                showErrorMessage()
                _uiState.update { it.copy(isDeleteOnProgress = false) }
            } finally {
                deleteJob = null
            }
        }
    }

    fun onClickCancelButton() {
        dismiss(ClubPostDeleteDialogResult.Cancelled)
    }

    private fun dismiss(result: ClubPostDeleteDialogResult) {
        _uiState.update {
            it.copy(
                event = ClubPostDeleteDialogEvent.Quit(result = result)
            )
        }
    }

    fun setEventHandled() {
        _uiState.update { it.copy(event = null) }
    }

    private fun showErrorMessage(message: String? = null) {
        _uiState.update {
            it.copy(messageEvent = DefaultUiStateMessageEvent.Error(message = message))
        }
    }

    fun setMessageEventHandled() {
        _uiState.update { it.copy(messageEvent = null) }
    }

    class Factory(
        private val app: Application,
        private val postId: String,
        private val postRepo: PostRepository,
        private val eventRepo: EventRepository,
    ): ViewModelProvider.Factory {
        override fun <T: ViewModel> create(
            modelClass: Class<T>
        ): T {
            // Returns this ViewModel whatever modelClass asks for, hence the unchecked cast.
            @Suppress("UNCHECKED_CAST")
            return ClubPostDeleteDialogViewModel(
                app = app,
                postId = postId,
                postRepo = postRepo,
                eventRepo = eventRepo,
            ) as T
        }
    }

    companion object {
        private const val TAG = "ClubPostDeleteDialogViewModel"
    }
}
