/*
 * Pairs a required subscription record with a required club member payload.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscribeTierResponse(
    val subscription: LastSubscriptionResponse,
    val clubMember: ClubMemberPayload,
)
