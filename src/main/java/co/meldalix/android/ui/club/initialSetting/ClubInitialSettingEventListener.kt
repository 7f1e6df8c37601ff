/*
 * Receives the item whose row button was tapped.
 */
package co.meldalix.android.ui.club.initialSetting

import co.meldalix.android.ui.model.club.InitialSettingsItem

interface ClubInitialSettingEventListener {
    fun onClicked(item: InitialSettingsItem)
}
