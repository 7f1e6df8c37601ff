package co.meldalix.android.ui.model.club.post

import co.meldalix.android.ui.model.club.ClubMember
import co.meldalix.android.utils.common.toNFormatted

/**
 * Prepares the like, comment and owner-liked values for a post detail view from the post's
 * metadata and an optional club owner.
 */
data class ClubPostDetailActionItem(
    val post: ClubPostMeta,
    private val clubOwner: ClubMember?
) {

    val isLiked = post.isLiked
    /**
     * Passes true to toNFormatted, whereas the list row uses the default.
     */
    val likeCountText = post.likeCount.toNFormatted(true)
    val commentCountText = post.commentCount.toNFormatted(true)
    val clubOwnerProfileUrl = clubOwner?.profileImage?.url
    val isOwnerLikedVisible = clubOwnerProfileUrl != null && post.isOwnerLiked
}
