/*
 * Wraps the ordered list of InitialSettingsItem entries as one value.
 */
package co.meldalix.android.ui.model.club

data class InitialSettingsData(
    val list: List<InitialSettingsItem>
)
