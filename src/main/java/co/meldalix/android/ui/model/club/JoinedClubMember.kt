/*
 * Either wraps the joined ClubMember or is the singleton NotJoined.
 */
package co.meldalix.android.ui.model.club

sealed class JoinedClubMember {
    data class Joined(val member: ClubMember) : JoinedClubMember()
    object NotJoined : JoinedClubMember()
}
