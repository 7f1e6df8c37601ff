/*
 * Describes one initial settings entry as received from the API and maps it to
 * InitialSettingsItem, renaming isActivated to isActive and text to buttonText; an absent action
 * stays null.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.club.InitialSettingsItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitialSettingsItemResponse(
    val title:       String,
    val description: String,
    val text:        String,
    val isActivated: Boolean,
    val iconImage:   ImagePayload,
    val action:      ActionPayload? = null,
) {
    fun toInitialSettingsItem() = InitialSettingsItem(
        title       = title,
        description = description,
        isActive    = isActivated,
        buttonText  = text,
        icon        = iconImage.toImage(),
        action      = action?.toAction(),
    )
}
