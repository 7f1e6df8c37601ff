/*
 * One settings row; action is nullable, so an item may have no action.
 */
package co.meldalix.android.ui.model.club

import co.meldalix.android.ui.model.Action
import co.meldalix.android.ui.model.Image

data class InitialSettingsItem(
    val title: String,
    val description: String,
    val isActive: Boolean,
    val buttonText: String,
    val icon: Image,
    val action: Action?
)
