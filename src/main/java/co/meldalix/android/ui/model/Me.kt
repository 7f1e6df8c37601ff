/*
 * Splits the signed-in user into Verified and NonVerified data classes. Both share uid, nickname,
 * an optional profile image that defaults to null, and the reviewer and subscription-UI flags.
 * Only Verified also records whether a subscription tier exists.
 */
package co.meldalix.android.ui.model

sealed class Me : UserBase {
    abstract val isReviewerAccount: Boolean

    abstract val isSubscriptionUiVisible: Boolean

    /**
     * 로그인 사용자가 인증된 유저인 경우
     */
    data class Verified(
        override val uid: String,
        override val nickname: String,
        override val profileImage: Image? = null,
        override val isReviewerAccount: Boolean,
        override val isSubscriptionUiVisible: Boolean,
        val hasSubscriptionTier: Boolean,
    ) : Me()

    /**
     * 로그인 사용자가 인증되지 않은 유저인 경우
     */
    data class NonVerified(
        override val uid: String,
        override val nickname: String,
        override val profileImage: Image? = null,
        override val isReviewerAccount: Boolean,
        override val isSubscriptionUiVisible: Boolean,
    ) : Me()
}
