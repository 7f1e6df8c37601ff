/*
 * Wraps a required image payload, and toSubscriptionBadge maps it to SubscriptionBadge by
 * converting the payload with toMedia.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.club.subscription.SubscriptionBadge
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionBadgeResponse(
    val image: MediaPayload,
) {
    fun toSubscriptionBadge() = SubscriptionBadge(
        image = image.toMedia()
    )
}
