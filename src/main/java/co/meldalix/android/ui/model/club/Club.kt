/*
 * Immutable club record holding identity, visibility and posting flags, counts, images and
 * subscription state.
 */
package co.meldalix.android.ui.model.club

import co.meldalix.android.ui.model.Image
import co.meldalix.android.ui.model.Media

/**
 * Only wallPaperImage, ownerClubMemberId and ownerUid are optional and default to null; data class
 * equality compares every constructor field.
 */
data class Club(
    val clubId: String,
    val name: String,
    val description: String,
    val isPublic: Boolean,
    val isNewPostBlocked: Boolean,
    val memberCount: Int,
    val postCount: Int,
    val profileImage: Image,
    val wallPaperImage: Media? = null,
    val shareUrl: String,
    val ownerClubMemberId: String? = null,
    val ownerUid: String? = null,
    val hasActiveSubscriptionTier: Boolean,
    val hasSubscriptionPost: Boolean
)
