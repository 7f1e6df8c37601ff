/*
 * Parcelable destinations reachable from settings home, so one can be passed in a Bundle.
 */
package co.meldalix.android.ui.model.setting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SettingHomeTarget: Parcelable {

    @Parcelize
    object SubscriptionManagement: SettingHomeTarget()
}
