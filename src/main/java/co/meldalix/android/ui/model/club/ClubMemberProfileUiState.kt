/*
 * Holds immutable state for viewing a club member's profile, combining the loaded ClubMember with
 * the signed-in Me to derive visibility flags and display strings. Text builders take a Context to
 * resolve string and color resources, and return an empty string when the profile or the data they
 * need is absent. Whether the profile is the viewer's own is decided by uid match, and the config
 * controls split on whether Me is Verified or NonVerified.
 */
package co.meldalix.android.ui.model.club

import android.content.Context

import androidx.core.content.ContextCompat

import co.meldalix.android.R
import co.meldalix.android.ui.model.Me
import co.meldalix.android.ui.model.SimpleUiStateAlert
import co.meldalix.android.ui.model.SimpleUiStateBase
import co.meldalix.android.ui.model.club.subscription.LastSubscription
import co.meldalix.android.ui.model.club.subscription.SubscriptionStatus
import co.meldalix.android.utils.common.DateUtil

data class ClubMemberProfileUiState(
        override val result: ClubMemberProfileResult? = null,
        override val alertMessage: SimpleUiStateAlert? = null,

        val clubMemberId: String,
        private val me: Me? = null,
        val profile: ClubMember? = null
) : SimpleUiStateBase<ClubMemberProfileResult>(result, alertMessage) {

    /* Profile */
    val nickname: String get() = profile?.nickname ?: ""
    val isJoined: Boolean? get() = profile?.isJoined
    val isOwner: Boolean? get() = profile?.isOwner

    /* MemberStatusInfo */
    val isStatusTextVisible: Boolean get() = isJoined == true

    /* SubscriptionInfo */
    private val lastSubscription: LastSubscription? = profile?.lastSubscription
    val isSubscriptionTextVisible: Boolean get() {
        // Without a loaded me the text stays hidden, even if the profile has an active
        // subscription.
        val _me = me ?: return false
        // Reviewer 가 아닌 일반 User 만 true 처리
        return _me.isReviewerAccount.not() && lastSubscription?.subscription?.status is SubscriptionStatus.Active
    }

    /* JoinedInfo */
    val joinedDateText: String get() =
        profile?.createdAt
                ?.let { DateUtil.dateFormatter.format(it) }
                ?: ""

    /**
     * Evaluated once at construction; true only when both me and profile are present with equal
     * uid, otherwise null, so callers compare with true.
     */
    private val isMyProfile: Boolean? =
        if (me != null && profile != null && me.uid == profile.uid) {
            true
        } else {
            null
        }

    /* Config */
    val isConfigButtonVisible: Boolean get() = isMyProfile == true && me is Me.NonVerified

    /**
     * A Verified viewer of their own profile sees this button and its description together, never
     * the plain config button.
     */
    val isVerifiedUserConfigButtonVisible: Boolean get() = isMyProfile == true && me is Me.Verified

    val isVerifiedUserConfigDescVisible: Boolean get() = isMyProfile == true && me is Me.Verified

    /* Common */
    fun buildStatusText(context: Context): String =
        when (isOwner) {
            true -> context.getString(R.string.club_member_profile_status_owner)
            false -> context.getString(R.string.club_member_profile_status_member)
            // A null isOwner means no profile is loaded, so no status label is shown.
            null -> ""
        }

    fun buildSubscriptionText(context: Context): String =
        lastSubscription
                ?.let {
                    // Only an Active subscription yields text, filled with the tier title and the
                    // month count as a string, e.g. 3 months becomes "3".
                    when (it.subscription?.status) {
                        is SubscriptionStatus.Active ->
                                context.getString(
                                        R.string.club_member_profile_subscription_description,
                                        it.tier.title,
                                        it.subscription.months.toString()
                                )
                        else -> ""
                    }
                }
                ?: ""

    fun buildPostCountText(context: Context): String =
            profile
                    ?.let { profile ->
                        context.getString(
                                R.string.club_member_profile_post_count_desc,
                                profile.postCount.toString()
                        )
                    }
                    ?: ""

    fun getTextColor(context: Context): Int {
        // Joined members use gray_100, while non-joined or unloaded profiles, with isJoined false
        // or null, use gray_500.
        val resId =
                if (isJoined == true) {
                    R.color.gray_100
                } else {
                    R.color.gray_500
                }

        return ContextCompat.getColor(context, resId)
    }

}
