/*
 * Request body holding a single required feedback string.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitFeedbackRequest(
  val feedback: String,
)
