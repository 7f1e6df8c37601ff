/*
 * Menu entry holding text and an optional url, copied field for field into SettingHomeMenu.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.setting.SettingHomeMenu

data class SettingHomeMenuResponse(
    val text: String,
    val url: String? = null
) {
    fun toSettingHomeMenu() = SettingHomeMenu(text, url)
}
