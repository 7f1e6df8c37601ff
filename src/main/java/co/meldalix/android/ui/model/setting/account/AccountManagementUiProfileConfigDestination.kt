/*
 * Lists the two profile config screens that account management can route to.
 */
package co.meldalix.android.ui.model.setting.account

enum class AccountManagementUiProfileConfigDestination {
    DEFAULT,
    VERIFIED
}
