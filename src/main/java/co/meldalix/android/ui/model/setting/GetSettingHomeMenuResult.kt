/*
 * Outcome of loading the settings home menu: either its items, or a failure with an optional
 * description.
 */
package co.meldalix.android.ui.model.setting

sealed class GetSettingHomeMenuResult {

    data class Succeeded(val items: List<SettingHomeMenu>): GetSettingHomeMenuResult()

    data class Failed(val description: String? = null): GetSettingHomeMenuResult()
}
