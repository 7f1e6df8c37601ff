/*
 * Turns a club member JSON payload into UI models: toClubMember builds the member, and
 * toClubMemberPermissions separately reads the nested "authCanI" permissions.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.club.ClubMember
import co.meldalix.android.ui.model.club.ClubMemberPermissions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.threeten.bp.Instant

/**
 * Moshi's generated adapter uses the null defaults when postCount or the subscription fields are
 * absent.
 */
@JsonClass(generateAdapter = true)
data class ClubMemberPayload(
    val userId: String,
    val clubId: String,
    val clubMemberId: String,
    val nickname: String,
    val isOwner: Boolean,
    @Json(name = "authCanI")
    val permissions: ClubMemberPermissionsResponse,
    val postCount: Int? = null,
    val profileImage: ImagePayload,
    val createdAt: Instant,
    val isLeft: Boolean,
    val isVerified: Boolean,
    val lastSubscription: LastSubscriptionResponse? = null,
    val activeSubscriptionBadge: SubscriptionBadgeResponse? = null,
) {
    /**
     * Arguments are positional, so their order must match ClubMember's constructor; a null
     * postCount becomes 0.
     */
    fun toClubMember(): ClubMember {
        return ClubMember(
            userId,
            clubId,
            clubMemberId,
            nickname,
            isOwner,
            postCount ?: 0,
            profileImage.toImage(),
            createdAt,
            // a member that has not left is still active
            !isLeft,
            isVerified,
            lastSubscription?.toLastSubscription(),
            activeSubscriptionBadge?.toSubscriptionBadge()
        )
    }

    /**
     * Only showHiddenPost is carried over into the permissions model.
     */
    fun toClubMemberPermissions() = ClubMemberPermissions(
        permissions.showHiddenPost
    )
}
