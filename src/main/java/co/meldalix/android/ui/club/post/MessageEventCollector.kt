/*
 * Receives one-off message events from the view model and shows each one as a snackbar on the
 * fragment's root view: Info as DlDefaultTextSnackBar, Error as DlErrorSnackBar.
 */
package co.meldalix.android.ui.club.post

import co.meldalix.android.ui.component.DlDefaultTextSnackBar
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import kotlinx.coroutines.flow.FlowCollector

class MessageEventCollector(
    private val fragment: ClubPostDetailFragment
) : FlowCollector<DefaultUiStateMessageEvent?> {

    override suspend fun emit(event: DefaultUiStateMessageEvent?) {
        // Null means no pending event, so nothing is marked handled and nothing is shown.
        if (event == null) return
        fragment.vm.setMessageEventHandled()  // Notify ViewModel that the event was handled

        // Subtypes other than Info and Error show nothing.
        when (event) {
            /** Show [DlDefaultTextSnackBar] */
            is DefaultUiStateMessageEvent.Info -> DlDefaultTextSnackBar.make(
                fragment.binding.root, event.message
            ).show()
            /** Show [DlErrorSnackBar] */
            is DefaultUiStateMessageEvent.Error -> DlErrorSnackBar.make(
                fragment.binding.root, event.message
            ).show()
        }
    }
}
