/*
 * Moshi JSON model with id, title, a list of ArticleBlockRequestPayload blocks and two boolean
 * flags.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePostRequest(
    val id: String,
    val title: String,
    val blocks: List<ArticleBlockRequestPayload>,
    val isNotice: Boolean,
    val isSubscriptionPost: Boolean,
)
