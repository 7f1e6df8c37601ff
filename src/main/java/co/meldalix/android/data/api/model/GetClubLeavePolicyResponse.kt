/*
 * Holds the club leave-policy text and turns it into the ClubLeavePolicy UI model through
 * toClubLeavePolicy.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.club.ClubLeavePolicy
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetClubLeavePolicyResponse(
    val policy: String,
) {
    fun toClubLeavePolicy(): ClubLeavePolicy = ClubLeavePolicy(content = policy)
}
