/*
 * Defines the event the dialog state sends to close itself and hand back its result.
 */
package co.meldalix.android.ui.model.club.home

sealed class ClubHomeSubscriptionStatusDialogUiStateEvent {
    data class Dismiss(val result: ClubHomeSubscriptionStatusDialogResult) :
        ClubHomeSubscriptionStatusDialogUiStateEvent()
}
