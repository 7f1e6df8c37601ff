/*
 * Drives the confirmation dialog for deleting one club post comment. All state lives in one UI
 * state flow that the screen observes. deleteComment runs the repository delete in a background
 * coroutine. On success it publishes a comment-deleted event and asks the dialog to quit with the
 * comment id. On failure it posts an error message and clears the progress flag. The event and
 * messageEvent fields are one-shot, so the screen must call setEventHandled or
 * setMessageEventHandled after acting on them.
 */
package co.meldalix.android.ui.club.post.delete

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.meldalix.android.appScope
import co.meldalix.android.repo.CommentRepository
import co.meldalix.android.repo.EventRepository
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.club.comment.ClubPostCommentDeleteDialogEvent
import co.meldalix.android.ui.model.club.comment.ClubPostCommentDeleteDialogResult
import co.meldalix.android.ui.model.club.comment.ClubPostCommentDeleteDialogUiState
import co.meldalix.android.ui.model.club.comment.DeletePostCommentResult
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

class ClubPostCommentDeleteDialogViewModel(
    val app: Application,
    private val commentId: String,
    private val commentRepo: CommentRepository,
    private val eventRepo: EventRepository,
) : AndroidViewModel(app) {
    private val _uiState = MutableStateFlow(ClubPostCommentDeleteDialogUiState())
    val uiState: StateFlow<ClubPostCommentDeleteDialogUiState> = _uiState.asStateFlow()

    /**
     * Non-null only while a delete is running. It guards against starting a second delete from
     * repeated taps.
     */
    private var deleteJob: Job? = null

    fun deleteComment() {
        if (deleteJob != null)
            return

        // Runs on appScope with the IO dispatcher, not on a scope owned by this view model.
        deleteJob = appScope.dlLaunch(Dispatchers.IO) {
            try {
                _uiState.update { it.copy(isDeleteOnProgress = true) }
                val result = commentRepo.deleteComment(commentId)
                when (result) {
                    is DeletePostCommentResult.Succeeded -> {
                        // Published before quitting so that other observers of eventRepo receive
                        // the deleted comment returned by the repository.
                        eventRepo.emitEvent(VlumEvent.PostDetailCommentDeleted(result.comment))

                        dismiss(ClubPostCommentDeleteDialogResult.CommentDeleted(commentId))
                    }
                    is DeletePostCommentResult.Failed -> {
                        showErrorMessage(result.description)
                        // The progress flag is reset only on failure, so the dialog stays usable
                        // for a retry. On success it stays set until the dialog quits.
                        _uiState.update { it.copy(isDeleteOnProgress = false) }
                    }
                }
            } catch (e: Exception) {
                // Thrown exceptions are logged and reported. The user then gets an error message
                // with no description.
                DlLog.e(TAG, "deletePostComment failed", e)
                DlSentry.capture(e)

                showErrorMessage()
                _uiState.update { it.copy(isDeleteOnProgress = false) }
            } finally {
                // Cleared on every outcome, so a later call to deleteComment can start again after
                // a failure.
                deleteJob = null
            }
        }
    }

    fun onClickCancelButton() {
        dismiss(ClubPostCommentDeleteDialogResult.Cancelled)
    }

    private fun dismiss(result: ClubPostCommentDeleteDialogResult) {
        _uiState.update {
            it.copy(
                event = ClubPostCommentDeleteDialogEvent.Quit(result),
            )
        }
    }

    fun setEventHandled() {
        _uiState.update { it.copy(event = null) }
    }

    private fun showErrorMessage(message: String? = null) {
        _uiState.update {
            it.copy(
                messageEvent = DefaultUiStateMessageEvent.Error(message),
            )
        }
    }

    fun setMessageEventHandled() {
        _uiState.update { it.copy(messageEvent = null) }
    }

    class Factory(
        private val app: Application,
        private val commentId: String,
        private val commentRepo: CommentRepository,
        private val eventRepo: EventRepository,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked because modelClass is ignored and this view model is always
            // built.
            return ClubPostCommentDeleteDialogViewModel(app, commentId, commentRepo, eventRepo) as T
        }
    }

    companion object {
        private const val TAG = "ClubPostCommentDeleteDialogViewModel"
    }
}
