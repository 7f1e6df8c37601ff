/*
 * Turns each non-null editor UI event into a fragment call: opening the embed, board select, media
 * options or quit dialogs, opening links or settings, going to a submit result, or quitting. The
 * event is marked handled before dispatch, and the held scope goes to the dialog calls.
 */
package co.meldalix.android.ui.club.editor

import co.meldalix.android.ui.model.club.editor.EditorHomeUiEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * [EditorHomeFragment.vm.uiEvent]의 값에 변화가 있을 경우 이벤트를 처리합니다.
 */
internal class UiEventCollector(
    private val fragment: EditorHomeFragment,
    private val scope: CoroutineScope,
) : FlowCollector<EditorHomeUiEvent?> {
    override suspend fun emit(value: EditorHomeUiEvent?) {
        // Null means no event is pending, and it is ignored.
        if (value != null) {
            // Runs before the dispatch, whichever branch follows.
            fragment.vm.setUiEventHandled()

            // Only the four dialog-related branches take the scope; the others need just the event
            // data or nothing.
            when (value) {
                is EditorHomeUiEvent.OpenEmbedDialog -> fragment.internalOpenEmbedDialog(
                    scope,
                    value.data,
                )

                is EditorHomeUiEvent.OpenLink -> fragment.internalOpenLink(value.url)
                is EditorHomeUiEvent.ShowBoardSelectDialog -> fragment.internalShowBoardSelectDialog(
                    scope,
                    value.data,
                )

                is EditorHomeUiEvent.ShowMediaAddOptionsDialog -> fragment.showMediaAddOptionsDialog(
                    scope,
                )

                is EditorHomeUiEvent.ShowQuitConfirmDialog -> fragment.internalShowQuitConfirmDialog(
                    scope,
                )

                is EditorHomeUiEvent.GoToPostSubmitResult -> fragment.goToPostSubmitResult(value.postId)
                is EditorHomeUiEvent.OpenApplicationSettings -> fragment.openApplicationSettings()
                is EditorHomeUiEvent.Quit -> fragment.internalQuit()
            }
        }
    }
}
