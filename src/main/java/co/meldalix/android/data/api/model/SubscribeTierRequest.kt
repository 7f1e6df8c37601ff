/*
 * Carries a single non-null tierId string, read and written by SubscribeTierRequestJsonAdapter.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscribeTierRequest(
    val tierId: String,
)
