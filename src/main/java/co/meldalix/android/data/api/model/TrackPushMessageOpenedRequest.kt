/*
 * A single-field JSON body that carries one required pushId string.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackPushMessageOpenedRequest(
    val pushId: String
)
