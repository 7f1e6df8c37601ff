/*
 * Backs a dialog that lets the user pick one post-list filter. The UI state is built once from the
 * passed data and is never changed here. Picking an item does not alter that state; it posts a
 * Dismiss event carrying the selected item. The dialog observes the event, closes with that
 * result, and then calls setUiStateEventHandled.
 */
package co.meldalix.android.ui.club.home.filterDialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.meldalix.android.ui.model.club.home.ClubHomePostListFilterDialogData
import co.meldalix.android.ui.model.club.home.ClubHomePostListFilterDialogItem
import co.meldalix.android.ui.model.club.home.ClubHomePostListFilterDialogResult
import co.meldalix.android.ui.model.club.home.ClubHomePostListFilterDialogUiState
import co.meldalix.android.ui.model.club.home.ClubHomePostListFilterDialogUiStateEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ClubHomePostListFilterDialogViewModel(
    app: Application,
    data: ClubHomePostListFilterDialogData,
) : AndroidViewModel(app) {
    companion object {
        private const val TAG = "ClubHomePostListFilterDialogViewModel"
    }

    private val _uiState = MutableStateFlow(ClubHomePostListFilterDialogUiState(data))

    val uiState = _uiState.asStateFlow()

    /**
     * Null means no pending event; a non-null value is a one-shot dismiss request.
     */
    private val _uiStateEvent = MutableStateFlow<ClubHomePostListFilterDialogUiStateEvent?>(null)
    val uiStateEvent = _uiStateEvent.asStateFlow()

    /**
     * Clearing matters because a StateFlow hands its current value to every new collector, so an
     * uncleared event would fire again.
     */
    fun setUiStateEventHandled() {
        _uiStateEvent.value = null
    }

    fun selectItem(item: ClubHomePostListFilterDialogItem) {
        _uiStateEvent.value = ClubHomePostListFilterDialogUiStateEvent.Dismiss(
            result = ClubHomePostListFilterDialogResult.Selected(item),
        )
    }

    class Factory(
        private val app: Application,
        private val data: ClubHomePostListFilterDialogData,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored, so this factory always returns this view model with the stored
         * app and data.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ClubHomePostListFilterDialogViewModel(app, data = data) as T
        }
    }
}
