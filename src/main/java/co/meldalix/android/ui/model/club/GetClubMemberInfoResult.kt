/*
 * Sealed result: success carries a ClubMember, and failure carries an optional message that
 * defaults to null.
 */
package co.meldalix.android.ui.model.club

sealed class GetClubMemberInfoResult {
    data class Succeeded(val user: ClubMember): GetClubMemberInfoResult()
    data class Failed(val message: String? = null): GetClubMemberInfoResult()
}
