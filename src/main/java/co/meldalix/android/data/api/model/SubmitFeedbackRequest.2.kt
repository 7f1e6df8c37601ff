package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

/**
 * Serialized as a single "feedback" string by the adapter below.
 */
@JsonClass(generateAdapter = true)
data class SubmitFeedbackRequest(
    val feedback: String,
)
