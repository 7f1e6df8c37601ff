/*
 * Holds join status per club, keyed by club id, starting empty.
 */
package co.meldalix.android.ui.model.club.join

data class ClubJoinStateData(
    val joinStateByClubId: Map<String, ClubJoinStatus> = mapOf()
)
