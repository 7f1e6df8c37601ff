/*
 * Logout dialog state that passes its result and alert to the shared base; one progress flag
 * drives every button state.
 */
package co.meldalix.android.ui.model.setting.logout

import co.meldalix.android.ui.model.SimpleUiStateAlert
import co.meldalix.android.ui.model.SimpleUiStateBase

data class LogoutDialogUiState(
    override val result: LogoutDialogResult? = null,
    override val alertMessage: SimpleUiStateAlert? = null,
    private val isLogoutOnProgress: Boolean = false
) : SimpleUiStateBase<LogoutDialogResult>(result, alertMessage) {
    val isLogoutButtonEnabled = !isLogoutOnProgress
    val isLogoutButtonLoading = isLogoutOnProgress
    val isCancelButtonEnabled = !isLogoutOnProgress
    /**
     * Dismissal is blocked too, so the dialog cannot be closed while logout runs.
     */
    val isDismissEnabled = !isLogoutOnProgress
}
