/*
 * Request body holding the single feedback string sent when deleting an account.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteAccountRequest(
    val feedback: String,
)
