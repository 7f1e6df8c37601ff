/*
 * Shows each non-null message event from the view model as a snackbar on the fragment's root view,
 * marking it handled first.
 */
package co.meldalix.android.ui.club.editor

import co.meldalix.android.ui.component.DlDefaultTextSnackBar
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * [EditorHomeFragment.vm.uiMessageEvent]의 값에 변화가 있을 경우 메시지를 보여줍니다.
 */
internal class MessageEventCollector(private val fragment: EditorHomeFragment) :
    FlowCollector<DefaultUiStateMessageEvent?> {
    override suspend fun emit(value: DefaultUiStateMessageEvent?) {
        // Null means no message is pending, so nothing is shown or marked.
        if (value != null) {
            // Done before either snackbar is shown.
            fragment.vm.setMessageEventHandled()

            // Info gets the default text snackbar, Error the error one.
            when (value) {
                is DefaultUiStateMessageEvent.Info -> DlDefaultTextSnackBar.make(
                    fragment.binding.root,
                    value.message,
                ).show()

                is DefaultUiStateMessageEvent.Error -> DlErrorSnackBar.make(
                    fragment.binding.root,
                    value.message,
                ).show()
            }
        }
    }
}
