/*
 * Backs the editor's embed-link dialog: the dialog writes the URL into urlInputTextBinding, and
 * embed() sends the trimmed URL to EditorRepository. A successful lookup inserts the returned
 * article block at the cursor position given in EmbedDialogData and then raises a Quit event. A
 * failed lookup shows its text inline, and a thrown error raises a message event. The UI reads one
 * combined uiState and must report each one-shot event or message as handled so that it is
 * cleared. Factory builds the view model with its application, dialog data and repository.
 */
package co.meldalix.android.ui.club.editor.embedDialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import co.meldalix.android.R
import co.meldalix.android.repo.EditorRepository
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.club.editor.GetEmbedLinkInfoResult
import co.meldalix.android.ui.model.club.editor.boardSelectDialog.EditorEmbedDialogUiState
import co.meldalix.android.ui.model.club.editor.boardSelectDialog.EditorEmbedDialogUiStateEvent
import co.meldalix.android.ui.model.club.editor.embedDialog.EmbedDialogData
import co.meldalix.android.utils.common.coroutine.dlLaunch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class EditorEmbedDialogViewModel(
    private val app: Application,
    private val data: EmbedDialogData,
    private val editorRepo: EditorRepository,
) : AndroidViewModel(app) {

    companion object {
        private const val TAG = "EditorEmbedDialogViewModel"
    }

    /**
     * Non-null while an embed coroutine is running; embed() checks it to refuse a second request,
     * and the finally block clears it.
     */
    private var embedJob: Job? = null

    /**
     * The UI writes to this flow directly, and it is the only source of urlInput in the exposed
     * uiState.
     */
    val urlInputTextBinding = MutableStateFlow("")

    private val _uiState = MutableStateFlow(EditorEmbedDialogUiState())

    /**
     * The combine overwrites _uiState's urlInput with the binding's value, so urlInput written by
     * updateUrlInput does not reach collectors. The upstream runs only while it is subscribed, and
     * collectors see the default state until the first combination.
     */
    val uiState: StateFlow<EditorEmbedDialogUiState> = combine(
        urlInputTextBinding,
        _uiState.asStateFlow(),
    ) { urlInputText, uiState ->
        uiState.copy(
            urlInput = urlInputText,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = EditorEmbedDialogUiState()
    )

    /**
     * event persists in the state until this is called, so a recollecting UI would otherwise see
     * the same Quit or ClearInput again.
     */
    fun setEventHandled() {
        _uiState.update { it.copy(event = null) }
    }

    private fun showInfoMessage(message: String) {
        _uiState.update { it.copy(messageEvent = DefaultUiStateMessageEvent.Info(message)) }
    }

    private fun showErrorMessage(message: String? = null) {
        _uiState.update { it.copy(messageEvent = DefaultUiStateMessageEvent.Error(message)) }
    }

    fun setMessageEventHandled() {
        _uiState.update { it.copy(messageEvent = null) }
    }

    /**
     * A null url leaves the state unchanged.
     */
    fun updateUrlInput(url: String?) {
        url ?: return
        _uiState.update { it.copy(urlInput = url) }
    }

    fun quit() {
        _uiState.update { it.copy(event = EditorEmbedDialogUiStateEvent.Quit) }
    }

    /**
     * Only one request runs at a time; calls made while embedJob is set do nothing.
     */
    fun embed() {
        if (embedJob != null) return

        // The value is read once, before launching, so edits made during the request don't change
        // it; for example "  a.com " is sent as "a.com".
        val urlInput = urlInputTextBinding.value.trim()

        embedJob = viewModelScope.dlLaunch(Dispatchers.IO) {
            try {
                // Clearing the previous inline error here hides stale text while the new request
                // is in progress.
                _uiState.update {
                    it.copy(
                        isEmbedOnProgress = true,
                        embedRequestErrorText = null,
                    )
                }

                when (val result = editorRepo.getEmbedLinkInfo(urlInput)) {
                    is GetEmbedLinkInfoResult.Succeeded -> {
                        // The block goes in at the cursor position captured when the dialog data
                        // was created.
                        editorRepo.insertArticleBlocks(
                            blocks = listOf(result.articleBlock),
                            cursorPosition = data.cursorPosition,
                        )
                        // Raises the Quit event for the UI; isEmbedOnProgress is not reset on this
                        // path.
                        quit()
                    }
                    is GetEmbedLinkInfoResult.Failed -> {
                        // A failure without a description falls back to the generic error string,
                        // so embedRequestErrorText is never null after a failed lookup.
                        _uiState.update {
                            it.copy(
                                isEmbedOnProgress = false,
                                embedRequestErrorText = result.description
                                    ?: app.getString(R.string.vlum_default_error_message)
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Thrown errors show a generic message event and leave embedRequestErrorText cleared,
                // unlike a Failed result, which shows its text inline.
                showErrorMessage()
                _uiState.update {
                    it.copy(
                        isEmbedOnProgress = false,
                    )
                }
            } finally {
                // Runs on success, failure and exception, so a later embed() call can start again.
                embedJob = null
            }
        }
    }

    fun clearInput() {
        _uiState.update {
            it.copy(
                event = EditorEmbedDialogUiStateEvent.ClearInput
            )
        }
    }

    class Factory(
        private val app: Application,
        private val data: EmbedDialogData,
        private val editorRepo: EditorRepository,
    ) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass and always returns this view model, cast to the requested type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return EditorEmbedDialogViewModel(
                app = app,
                data = data,
                editorRepo = editorRepo,
            ) as T
        }
    }
}
