/*
 * Holds a club's detail response as read by a Moshi-generated adapter, and maps it to the UI Club
 * model or to its owner member; the @Json names bind server keys such as isBlockNewPost to the
 * Kotlin property names.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.club.Club
import co.meldalix.android.ui.model.club.ClubMember

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Non-null properties without defaults must be present in the JSON, so parsing fails when one is
 * missing.
 */
@JsonClass(generateAdapter = true)
data class ClubInfoResponse(
    val id: String,
    val name: String,
    val description: String,
    val isPublic: Boolean,
    @Json(name = "isBlockNewPost") val isNewPostBlocked: Boolean,
    val memberCount: Int,
    val postCount: Int,
    val profileImage: ImagePayload,
    val wallPaperImage: MediaPayload? = null,
    val shareUrl: String,
    val owner: ClubMemberPayload? = null,
    val ownerClubMemberId: String? = null,
    @Json(name = "ownerUserId") val ownerUid: String? = null,
    val hasActiveSubscriptionTier: Boolean,
    val hasSubscriptionPost: Boolean,
    @Json(name = "showSubscriptionPostCategory")
    val isSubscriptionTabVisible: Boolean,
) {
    /**
     * Arguments go by position, so their order must match the Club constructor; owner and
     * isSubscriptionTabVisible are not passed into Club.
     */
    fun toClub(): Club =
        Club(
            id,
            name,
            description,
            isPublic,
            isNewPostBlocked,
            memberCount,
            postCount,
            profileImage.toImage(),
            wallPaperImage?.toMedia(),
            shareUrl,
            ownerClubMemberId,
            ownerUid,
            hasActiveSubscriptionTier,
            hasSubscriptionPost,
        )

    /**
     * Returns null when the response had no owner object, whatever ownerClubMemberId or ownerUid
     * hold.
     */
    fun toClubOwner(): ClubMember? =
        owner?.toClubMember()
}
