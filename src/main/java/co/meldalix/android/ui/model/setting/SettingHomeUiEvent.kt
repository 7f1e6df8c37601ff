/*
 * Closed set of one-shot actions the settings home screen can request: navigation to a settings
 * area, the logout dialog, opening a custom tab, or quitting.
 */
package co.meldalix.android.ui.model.setting

import android.net.Uri

sealed class SettingHomeUiEvent {

    object GoToVerifiedProfileConfig : SettingHomeUiEvent()

    object GoToDefaultProfileConfig : SettingHomeUiEvent()

    object GoToAccountManagement : SettingHomeUiEvent()

    object GoToOrderHome : SettingHomeUiEvent()

    object GoToNotificationConfig : SettingHomeUiEvent()

    object GoToPolicyHome : SettingHomeUiEvent()

    object ShowLogoutDialog : SettingHomeUiEvent()

    object GoToDevTools : SettingHomeUiEvent()

    /**
     * There are two custom-tab events: this one carries a parsed Uri, and OpenCustomTabByUrl
     * carries a raw string.
     */
    data class OpenCustomTabByUri(
        val uri: Uri,
    ) : SettingHomeUiEvent()

    data class OpenCustomTabByUrl(
        val url: String,
    ) : SettingHomeUiEvent()

    object Quit : SettingHomeUiEvent()
}
