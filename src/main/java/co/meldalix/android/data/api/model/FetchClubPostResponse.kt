/*
 * Maps the decoded club post JSON into UI models. toClubPost builds on toClubPostMeta and adds the
 * body, while permissions, club and owner come from separate methods reading the same response.
 * The hiddenByAuth flags decide, field by field, whether a value reaches the UI or is replaced by
 * ClubPostProperty.Masked.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.club.Club
import co.meldalix.android.ui.model.club.ClubMember
import co.meldalix.android.ui.model.club.post.ClubPost
import co.meldalix.android.ui.model.club.post.ClubPostMeta
import co.meldalix.android.ui.model.club.post.ClubPostPermissions
import co.meldalix.android.ui.model.club.post.ClubPostProperty
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
data class FetchClubPostResponse(
    val id: String,
    val clubId: String,
    val title: String,
    val blocks: List<ArticleBlockPayload>,
    val attachments: List<ClubPostAttachmentPayload>,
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
    @Json(name = "authCanI")
    val permissions: ClubPostPermissionsResponse,
    @Json(name = "hiddenByAuth")
    val isMasked: ClubPostIsMaskedResponse,
    val shareUrl: String,
    val createdAt: Instant,
    val updatedAt: Instant? = null,
    val club: ClubInfoResponse
) {
    fun toClubPostMeta(): ClubPostMeta {
        return ClubPostMeta(
            postId = id,
            clubId = clubId,
            author = author.toClubMember(),
            title = title,
            isNotice = isNotice,
            isHidden = isHidden,
            isLiked = isLiked,
            isViewed = isViewed,
            likeCount = likeCount,
            viewCount = viewCount,
            isOwnerLiked = isOwnerLiked,
            isSubscriptionPost = isSubscriptionPost,
            contentCount = contentCount.toClubPostContentCount(),
            commentCount = commentCount,
            previewText = if (isMasked.previewText) {
                // A masked preview hides the text even when the server still sent one.
                ClubPostProperty.Masked
            } else {
                ClubPostProperty.Property(previewText)
            },
            previewImage = if (isMasked.previewImage) {
                ClubPostProperty.Masked
            } else {
                // When the image is not masked and none was sent, the field is null rather than
                // Masked or a Property.
                previewImage
                    ?.let { image -> ClubPostProperty.Property(image.toImage()) }
            },
            shareUrl = shareUrl,
            createdAt = createdAt,
            updatedAt = updatedAt
        )
    }

    /**
     * Blocks whose conversion returns null are dropped, so three blocks with one unconvertible
     * block give two.
     */
    fun toClubPost(): ClubPost {
        return ClubPost(
            meta = toClubPostMeta(),
            content = if (isMasked.content) {
                ClubPostProperty.Masked
            } else {
                ClubPostProperty.Property(
                    blocks.mapNotNull { block -> block.toArticleBlockOrNull() }
                )
            },
            attachments = if (isMasked.content) {
                ClubPostProperty.Masked
            } else {
                ClubPostProperty.Property(attachments.map { attachment: ClubPostAttachmentPayload ->
                    attachment.toAttachment()
                })
            }
        )
    }

    /**
     * Only the delete and hide rights are passed on.
     */
    fun toClubPostPermission(): ClubPostPermissions {
        return ClubPostPermissions(permissions.delete, permissions.hide)
    }

    fun toClub(): Club = club.toClub()

    /**
     * Null when the nested club info yields no owner.
     */
    fun toClubOwner(): ClubMember? = club.toClubOwner()
}
