/*
 * Response body stating, as one boolean, whether the view count increased.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetPostViewedResponse(
    val viewCountIncreased: Boolean
)
