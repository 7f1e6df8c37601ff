/*
 * Holds a post summary as decoded by Moshi from the API. toClubPost turns it into the UI-side
 * ClubPostMeta by converting the nested author and count payloads. It swaps the preview text or
 * image for a masked marker when the server flags that part as hidden.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.club.ClubMember
import co.meldalix.android.ui.model.club.post.ClubPostContentCount
import co.meldalix.android.ui.model.club.post.ClubPostMeta
import co.meldalix.android.ui.model.club.post.ClubPostProperty
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

/**
 * The generated adapter reads blockCount into contentCount and hiddenByAuth into isMasked. When
 * previewImage and updatedAt are absent, they default to null.
 */
@JsonClass(generateAdapter = true)
data class ClubPostPayload(
    val id: String,
    val clubId: String,
    val title: String,
    val author: ClubMemberPayload,
    val isHidden: Boolean,
    val isNotice: Boolean,
    val isViewed: Boolean,
    val isOwnerLiked: Boolean,
    val isSubscriptionPost: Boolean,
    @Json(name = "blockCount")
    val contentCount: ClubPostContentCountResponse,
    val viewCount: Int,
    val isLiked: Boolean,
    val likeCount: Int,
    val commentCount: Int,
    val previewText: String,
    val previewImage: ImagePayloadSafe? = null,
    @Json(name = "hiddenByAuth")
    val isMasked: ClubPostIsMaskedResponse,
    val shareUrl: String,
    val createdAt: Instant,
    val updatedAt: Instant? = null
) {
    fun toClubPost(): ClubPostMeta {
        val member: ClubMember = author.toClubMember()
        val count: ClubPostContentCount = contentCount.toClubPostContentCount()
        // The arguments are positional, so reordering the Boolean or Int values here would
        // silently swap fields in ClubPostMeta.
        return ClubPostMeta(
            id,
            clubId,
            member,
            title,
            isHidden,
            isNotice,
            isLiked,
            isViewed,
            isOwnerLiked,
            isSubscriptionPost,
            count,
            likeCount,
            viewCount,
            commentCount,
            if (isMasked.previewText) {
                // The mask wins over the data: a masked preview never exposes previewText, even
                // when that text is non-empty.
                ClubPostProperty.Masked
            } else {
                ClubPostProperty.Property(previewText)
            },
            if (isMasked.previewImage) {
                ClubPostProperty.Masked
            } else {
                // An unmasked but absent image yields null, not Masked, so a missing image and a
                // hidden one stay distinct.
                previewImage?.let { ClubPostProperty.Property(it.toImage()) }
            },
            shareUrl,
            createdAt,
            updatedAt
        )
    }
}
