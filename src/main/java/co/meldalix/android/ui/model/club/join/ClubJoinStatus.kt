/*
 * Join state for one club: joined flag plus active-subscription flag.
 */
package co.meldalix.android.ui.model.club.join

data class ClubJoinStatus(
    val clubId: String,
    val isJoined: Boolean,
    val hasActiveSubscription: Boolean,
)
