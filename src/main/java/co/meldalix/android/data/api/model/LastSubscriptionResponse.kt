/*
 * Holds the server's account of a member's most recent club subscription and maps it to the UI
 * LastSubscription. The mapping turns the two flags into one status and splits the tier id and
 * title into a brief tier object.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.club.subscription.LastSubscription
import co.meldalix.android.ui.model.club.subscription.Subscription
import co.meldalix.android.ui.model.club.subscription.SubscriptionStatus
import co.meldalix.android.ui.model.club.subscription.SubscriptionTierBrief
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
data class LastSubscriptionResponse(
    val id: String,
    val clubId: String,
    val clubMemberId: String,
    val tierId: String,
    val tierTitle: String,
    val activated: Boolean,
    val stopRequested: Boolean,
    val months: Int,
    val startDate: Instant,
    val endDate: Instant,
) {

    fun toLastSubscription(): LastSubscription {

        // If activated is true and stopRequested is false, the status is Active.Normal, and if
        // both are true it is Active.StopRequested. If activated is false, the status is InActive
        // whatever stopRequested says. These three branches cover every pair of flags, so the else
        // branch is never reached.
        val status = when {
            activated && !stopRequested -> SubscriptionStatus.Active.Normal
            activated && stopRequested -> SubscriptionStatus.Active.StopRequested
            !activated -> SubscriptionStatus.InActive
            else -> error("invalid subscription status")
        }

        return LastSubscription(
            subscription = Subscription(
                id = id,
                clubId = clubId,
                clubMemberId = clubMemberId,
                tierId = tierId,
                status = status,
                months = months,
                startDate = startDate,
                endDate = endDate,
            ),
            tier = SubscriptionTierBrief(id = tierId, title = tierTitle),
        )
    }

}
