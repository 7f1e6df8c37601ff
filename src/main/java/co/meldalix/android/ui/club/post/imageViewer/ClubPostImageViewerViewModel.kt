/*
 * Backs an image viewer for a club post. It holds a UI state that starts from the target and is
 * updated with the view's load state, and it raises one-shot events for download and quit. Events
 * and messages sit in nullable StateFlows: the screen reads a value, acts on it, then calls
 * setUiStateEventHandled or setMessageEventHandled to reset it to null. isScreenCaptureEnabled is
 * derived from the UI state, and Factory creates the view model with the target it must show.
 */
package co.meldalix.android.ui.club.post.imageViewer

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.club.post.imageViewer.ClubPostImageViewerTarget
import co.meldalix.android.ui.model.club.post.imageViewer.ClubPostImageViewerUiState
import co.meldalix.android.ui.model.club.post.imageViewer.ClubPostImageViewerUiStateEvent
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import co.meldalix.android.utils.common.media.bigImageView.model.DlBigImageViewLoadState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class ClubPostImageViewerViewModel(
    app: Application,
    private val target: ClubPostImageViewerTarget
) : AndroidViewModel(app) {
    companion object {
        private const val TAG = "ClubPostImageViewerVM"
    }

    private val _uiState = MutableStateFlow(
        ClubPostImageViewerUiState(target = target)
    )
    val uiState: StateFlow<ClubPostImageViewerUiState> = _uiState.asStateFlow()

    /**
     * A StateFlow drops a value equal to its current one, so the same event, such as Quit, reaches
     * collectors again only after the screen has reset this to null.
     */
    private val _uiStateEvent = MutableStateFlow<ClubPostImageViewerUiStateEvent?>(null)
    val uiStateEvent: StateFlow<ClubPostImageViewerUiStateEvent?> = _uiStateEvent.asStateFlow()

    private val _uiStateMessageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    val uiStateMessageEvent: StateFlow<DefaultUiStateMessageEvent?> = _uiStateMessageEvent.asStateFlow()

    /**
     * Reads false until a collector subscribes and the mapping runs, and the upstream map stops
     * when no one is subscribed.
     */
    val isScreenCaptureEnabled: StateFlow<Boolean> = uiState
        .map { it.isScreenCaptureEnabled }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    fun setUiStateEventHandled() {
        _uiStateEvent.value = null
    }

    fun setMessageEventHandled() {
        _uiStateMessageEvent.value = null
    }

    private fun showInfoMessage(message: String) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Info(message = message)
    }

    private fun showErrorMessage(message: String? = null) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Error(message = message)
    }

    fun setImageViewLoadState(state: DlBigImageViewLoadState) {
        // update retries the copy if another caller changed the state in between, so concurrent
        // writes to other fields are kept.
        _uiState.update {
            it.copy(
                imageViewLoadState = state
            )
        }
    }
    fun downloadImage() {
        val uri: Uri
        try {
            // Each target kind carries its own URL. If parsing throws, the error is logged and
            // reported, and the method returns without emitting an event or showing a message.
            uri = when (target) {
                is ClubPostImageViewerTarget.Image -> Uri.parse(target.image.url)
                is ClubPostImageViewerTarget.Media -> Uri.parse(target.media.url)
            }
        } catch (e: Exception) {
            DlLog.e(TAG, "downloadImage failed", e)
            DlSentry.capture(e)
            return
        }
        _uiStateEvent.value = ClubPostImageViewerUiStateEvent.DownloadImage(
            uri = uri
        )
    }

    fun quit() {
        _uiStateEvent.value = ClubPostImageViewerUiStateEvent.Quit
    }

    class Factory(
        private val app: Application,
        private val target: ClubPostImageViewerTarget
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored: every call builds this view model from the stored app and target.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ClubPostImageViewerViewModel(app, target) as T
        }
    }
}
