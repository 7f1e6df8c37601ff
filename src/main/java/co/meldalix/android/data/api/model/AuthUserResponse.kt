/*
 * Holds the user object from the auth response and maps it to the UI model Me. The verification
 * flag picks the Me subtype, and profilePicture is converted only when present.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.Me
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthUserResponse(
    val uid: String,
    val nickname: String,
    val profilePicture: ImagePayload? = null,
    @Json(name = "verified")
    val isVerified: Boolean? = null,
    val locale: String,
    val isReviewerAccount: Boolean,
    @Json(name = "showSubscriptionMenu")
    val isSubscriptionUiVisible: Boolean,
    val hasSubscriptionTier: Boolean
) {
    /**
     * Only true selects Verified. A false, missing or null verified value gives NonVerified, which
     * does not receive hasSubscriptionTier.
     */
    fun toMe(): Me = if (isVerified == true) {
        Me.Verified(
            uid = uid,
            nickname = nickname,
            isReviewerAccount = isReviewerAccount,
            profileImage = profilePicture?.toImage(),
            isSubscriptionUiVisible = isSubscriptionUiVisible,
            hasSubscriptionTier = hasSubscriptionTier
        )
    } else {
        Me.NonVerified(
            uid = uid,
            nickname = nickname,
            profileImage = profilePicture?.toImage(),
            isReviewerAccount = isReviewerAccount,
            isSubscriptionUiVisible = isSubscriptionUiVisible
        )
    }
}
