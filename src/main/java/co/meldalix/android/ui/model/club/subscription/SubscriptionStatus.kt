/*
 * Parcelable subscription state: active while paying normally or while a stop request is pending,
 * otherwise inactive.
 */
package co.meldalix.android.ui.model.club.subscription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SubscriptionStatus : Parcelable {

    @Parcelize
    sealed class Active : SubscriptionStatus(), Parcelable {
        // 정상 결제중
        @Parcelize
        object Normal : Active(), Parcelable

        // 종료 신청중
        @Parcelize
        object StopRequested : Active(), Parcelable
    }

    @Parcelize
    object InActive : SubscriptionStatus()
}
