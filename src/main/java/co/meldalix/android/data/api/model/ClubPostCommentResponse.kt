/*
 * Holds one comment or reply as parsed from JSON and maps it to the UI comment model. A top-level
 * comment has no parentCommentId and carries its replies, which are parsed recursively as this
 * same type. toComment converts such a comment and calls toReply on each entry of replies. Each
 * method checks parentCommentId first, so each must be called on the matching kind of response.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.club.comment.ClubPostComment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
data class ClubPostCommentResponse(
    val id: String,
    val parentCommentId: String? = null,
    val mentionedClubMember: ClubMemberPayload? = null,
    val author: ClubMemberPayload,
    val content: String,
    @Json(name = "contentImage") val media: MediaPayload? = null,
    val sticker: StickerResponse? = null,
    val replies: List<ClubPostCommentResponse>,
    val isLiked: Boolean,
    val isOwnerLiked: Boolean,
    val isDeleted: Boolean,
    val likeCount: Int,
    val createdAt: Instant,
    val updatedAt: Instant? = null
) {
  fun toComment(): ClubPostComment.Comment {
    // Throws IllegalStateException if this response is a reply, meaning parentCommentId is set.
    check(parentCommentId == null) { "invalid comment response" }
    return ClubPostComment.Comment(
        id = id,
        content = content,
        media = media?.toMedia(),
        sticker = sticker?.toSticker(),
        author = author.toClubMember(),
        isLiked = isLiked,
        isOwnerLiked = isOwnerLiked,
        isDeleted = isDeleted,
        likeCount = likeCount,
        createdAt = createdAt,
        updatedAt = updatedAt,
        replies = replies.map { it.toReply() })
  }

  fun toReply(): ClubPostComment.Reply {
    // Throws IllegalStateException when parentCommentId is null; after this line it is non-null,
    // so it can fill the parentCommentId of the Reply.
    checkNotNull(parentCommentId) { "invalid reply response" }
    return ClubPostComment.Reply(
        id = id,
        content = content,
        media = media?.toMedia(),
        sticker = sticker?.toSticker(),
        parentCommentId = parentCommentId,
        mentionedClubMember = mentionedClubMember?.toClubMember(),
        author = author.toClubMember(),
        isLiked = isLiked,
        isOwnerLiked = isOwnerLiked,
        isDeleted = isDeleted,
        likeCount = likeCount,
        createdAt = createdAt,
        updatedAt = updatedAt)
  }
}
