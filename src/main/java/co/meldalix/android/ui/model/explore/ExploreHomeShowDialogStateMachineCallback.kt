/*
 * Has one method for each check or show state; Init and Completed have no method.
 */
package co.meldalix.android.ui.model.explore

interface ExploreHomeShowDialogStateMachineCallback {

    fun onCheckingNotificationPermission()

    fun onShowingNotificationPermissionDialog()

    fun onCheckingAppUpdate()

    fun onShowingAppUpdateDialog()
}
