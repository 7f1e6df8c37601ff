/*
 * Carries a post's title, blocks, club id and two flags as one JSON object via Moshi.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePostRequest(
    val title: String,
    val blocks: List<ArticleBlockRequestPayload>,
    val clubId: String,
    val isNotice: Boolean,
    val isSubscriptionPost: Boolean,
)
