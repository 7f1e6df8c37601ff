/*
 * One settings home menu entry; its url is optional and defaults to null.
 */
package co.meldalix.android.ui.model.setting

data class SettingHomeMenu (
    val title: String,
    val url: String? = null
)
