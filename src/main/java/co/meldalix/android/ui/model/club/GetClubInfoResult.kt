/*
 * Outcome of fetching club info; on success clubOwner and me may each be null, and the failure
 * text is optional.
 */
package co.meldalix.android.ui.model.club

sealed class GetClubInfoResult {
    data class Succeeded(val clubInfo: Club, val clubOwner: ClubMember?, val me: ClubMember?) : GetClubInfoResult()
    data class Failed(val description: String? = null) : GetClubInfoResult()
}
