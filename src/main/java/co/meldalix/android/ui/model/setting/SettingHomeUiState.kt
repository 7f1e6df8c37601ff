/*
 * Immutable snapshot of the settings home screen that derives its display values from the optional
 * profile me. The body properties are computed once at construction, so changing me needs a new
 * copy for them to update.
 */
package co.meldalix.android.ui.model.setting

import android.content.Context
import co.meldalix.android.R
import co.meldalix.android.ui.model.Image
import co.meldalix.android.ui.model.Me

data class SettingHomeUiState(
    val me: Me? = null,
    private val managedMenuItemsData: List<SettingHomeMenu>? = null,
    val isInitializeOnProgress: Boolean = false,
) {

    val profileImage: Image? = me?.profileImage

    val nickname: String? = me?.nickname

    val isVerifiedIconVisible: Boolean = me is Me.Verified

    /**
     * False when me is null, is a reviewer account, or is not a Me.Verified with
     * hasSubscriptionTier true.
     */
    val isSubscriptionManagementMenuVisible = me?.let {
        !it.isReviewerAccount && (it as? Me.Verified)?.hasSubscriptionTier == true
    } ?: false

    val isOrderHomeMenuVisible = me?.let {
        !it.isReviewerAccount && it.isSubscriptionUiVisible
    } ?: false

    val isDevToolsMenuVisible: Boolean = false

    val appVersionNameAndCode: String = "1.4.1 (2162142)"

    /**
     * A null list becomes empty, so callers never handle null.
     */
    val managedMenuItems: List<SettingHomeMenu> =
        managedMenuItemsData.orEmpty()

    fun buildProfileConfigDesc(context: Context): String =
        when (me) {
            is Me.Verified -> context.getString(R.string.setting_home_verified_profile_config_desc)
            is Me.NonVerified -> context.getString(R.string.setting_home_default_profile_config_desc)
            else -> ""
        }
}
