/*
 * Holds the state of a board-picking dialog and reports the user's choice back to the dialog as a
 * one-shot dismiss event. The UI state is built once from the passed data, and the event flow
 * carries either nothing (null) or a pending dismissal, which the UI clears after acting on it.
 */
package co.meldalix.android.ui.club.editor.boardSelectDialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.meldalix.android.ui.model.club.editor.boardSelectDialog.EditorHomeBoardSelectDialogData
import co.meldalix.android.ui.model.club.editor.boardSelectDialog.EditorHomeBoardSelectDialogItem
import co.meldalix.android.ui.model.club.editor.boardSelectDialog.EditorHomeBoardSelectDialogResult
import co.meldalix.android.ui.model.club.editor.boardSelectDialog.EditorHomeBoardSelectDialogUiState
import co.meldalix.android.ui.model.club.editor.boardSelectDialog.EditorHomeBoardSelectDialogUiStateEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class EditorHomeBoardSelectDialogViewModel(app: Application, data: EditorHomeBoardSelectDialogData) : AndroidViewModel(app) {
  companion object {
    private const val TAG = "EditorHomeBoardSelectDialogViewModel"
  }

  /**
   * Seeded once from the constructor data; nothing in this class updates it afterwards.
   */
  private val _uiState = MutableStateFlow(EditorHomeBoardSelectDialogUiState(data))
  val uiState = _uiState.asStateFlow()

  /**
   * Null means no event is pending.
   */
  private val _uiStateEvent = MutableStateFlow<EditorHomeBoardSelectDialogUiStateEvent?>(null)
  val uiStateEvent = _uiStateEvent.asStateFlow()

  /**
   * Resetting to null lets a later event be emitted again as a new value.
   */
  fun setUiStateEventHandled() {
    _uiStateEvent.value = null
  }

  /**
   * Leaves uiState untouched and only queues a Dismiss carrying the chosen item.
   */
  fun selectItem(item: EditorHomeBoardSelectDialogItem) {
    _uiStateEvent.value = EditorHomeBoardSelectDialogUiStateEvent.Dismiss(
      result = EditorHomeBoardSelectDialogResult.Selected(item),
    )
  }

  /**
   * Ignores modelClass and always builds this view model, so the unchecked cast holds only when
   * that class is requested.
   */
  class Factory(private val app: Application, private val data: EditorHomeBoardSelectDialogData) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = EditorHomeBoardSelectDialogViewModel(app, data) as T
  }
}
