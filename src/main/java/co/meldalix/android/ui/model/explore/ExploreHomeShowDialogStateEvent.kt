/*
 * Lists the events of the dialog flow. Each names, in imperative form, one state other than Init,
 * such as CheckAppUpdate for CheckingAppUpdate.
 */
package co.meldalix.android.ui.model.explore

sealed class ExploreHomeShowDialogStateEvent {

    object CheckNotificationPermission : ExploreHomeShowDialogStateEvent()

    object ShowNotificationPermissionDialog : ExploreHomeShowDialogStateEvent()

    object CheckAppUpdate : ExploreHomeShowDialogStateEvent()

    object ShowAppUpdateDialog : ExploreHomeShowDialogStateEvent()

    object Complete : ExploreHomeShowDialogStateEvent()
}
