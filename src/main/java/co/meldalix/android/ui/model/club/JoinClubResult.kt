/*
 * Sealed join outcome that keeps nickname validation failures apart from other failures, both with
 * optional descriptions.
 */
package co.meldalix.android.ui.model.club

sealed class JoinClubResult {
    data class Succeeded(val me: ClubMember) : JoinClubResult()
    data class NicknameValidationFailed(val description: String? = null): JoinClubResult()
    data class Failed(val description: String? = null) : JoinClubResult()
}
