/*
 * Wraps a single embed link block decoded from JSON.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchEmbedLinkInfoResponse(
    val block: ArticleBlockContentPayload
)
