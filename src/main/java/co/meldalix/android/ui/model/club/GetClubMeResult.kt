/*
 * Sealed result; Valid carries the member, their permissions and the club, while Invalid keeps
 * only the club.
 */
package co.meldalix.android.ui.model.club

sealed class GetClubMeResult {
    data class Valid(val user: ClubMember, val memberPermissions: ClubMemberPermissions, val club: Club) : GetClubMeResult()
    data class Invalid(val club: Club) : GetClubMeResult()
    data class Failed(val description: String? = null) : GetClubMeResult()
}
