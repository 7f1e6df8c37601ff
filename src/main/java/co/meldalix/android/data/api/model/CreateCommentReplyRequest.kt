/*
 * Request body for posting a reply to a club post comment, mapping Kotlin property names to the
 * JSON keys given in @Json.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCommentReplyRequest(
    val clubPostId: String,
    @Json(name = "parentClubPostCommentId") val parentCommentId: String,
    @Json(name = "mentionedClubPostCommentId") val mentionedCommentId: String? = null,
    val content: String,
    @Json(name = "contentImageId") val mediaFileId: String? = null,
    val stickerId: String? = null,
)
