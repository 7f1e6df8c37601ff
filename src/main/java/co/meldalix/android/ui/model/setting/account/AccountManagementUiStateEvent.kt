/*
 * One-shot events the account management screen emits; each is an object, so none carries data.
 */
package co.meldalix.android.ui.model.setting.account

sealed class AccountManagementUiStateEvent {
    object GoToVerifiedProfileConfig: AccountManagementUiStateEvent()

    object GoToDefaultProfileConfig: AccountManagementUiStateEvent()

    object GoToDeleteAccount: AccountManagementUiStateEvent()

    object Quit: AccountManagementUiStateEvent()
}
