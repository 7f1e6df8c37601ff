/*
 * Holds one club post's metadata as an immutable value, which ClubPostDetailHeaderItem reads to
 * build the detail header.
 */
package co.meldalix.android.ui.model.club.post

import co.meldalix.android.ui.model.Image
import co.meldalix.android.ui.model.club.ClubMember
import org.threeten.bp.Instant

/**
 * Only previewImage and updatedAt may be left out, defaulting to null; previewText is required but
 * can be ClubPostProperty.Masked.
 */
data class ClubPostMeta(
    val postId: String,
    val clubId: String,
    val author: ClubMember,
    val title: String,
    val isHidden: Boolean,
    val isNotice: Boolean,
    val isLiked: Boolean,
    val isViewed: Boolean,
    val isOwnerLiked: Boolean,
    val isSubscriptionPost: Boolean,
    val contentCount: ClubPostContentCount,
    val likeCount: Int,
    val viewCount: Int,
    val commentCount: Int,
    val previewText: ClubPostProperty<String>,
    val previewImage: ClubPostProperty<Image>? = null,
    val shareUrl: String,
    val createdAt: Instant,
    val updatedAt: Instant? = null
)
