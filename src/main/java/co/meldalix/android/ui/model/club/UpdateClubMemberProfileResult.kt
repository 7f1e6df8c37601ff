/*
 * Outcome of a member profile update: success carries a ClubMember, while nickname validation
 * failure and other failures are separate cases, each with an optional description.
 */
package co.meldalix.android.ui.model.club

sealed class UpdateClubMemberProfileResult {
    data class Succeeded(val user: ClubMember) : UpdateClubMemberProfileResult()
    data class NicknameValidationFailed(val description: String? = null) : UpdateClubMemberProfileResult()
    data class Failed(val description: String? = null) : UpdateClubMemberProfileResult()
}
