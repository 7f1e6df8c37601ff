/*
 * Names the states of the explore-home dialog flow: Init, then a check state and a show state for
 * notification permission, the same pair for app update, and Completed.
 */
package co.meldalix.android.ui.model.explore

sealed class ExploreHomeShowDialogState {

    object Init : ExploreHomeShowDialogState()

    object CheckingNotificationPermission : ExploreHomeShowDialogState()

    object ShowingNotificationPermissionDialog : ExploreHomeShowDialogState()

    object CheckingAppUpdate : ExploreHomeShowDialogState()

    object ShowingAppUpdateDialog : ExploreHomeShowDialogState()

    object Completed : ExploreHomeShowDialogState()
}
