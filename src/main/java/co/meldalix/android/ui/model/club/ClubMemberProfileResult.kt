/*
 * Lists the navigation results a club member profile screen can emit, one carrying the target
 * clubId.
 */
package co.meldalix.android.ui.model.club

sealed class ClubMemberProfileResult {

    data class GoToClubMembershipProfileConfig(
            val clubId: String
    ) : ClubMemberProfileResult()

    object GoToVerifiedProfileConfig : ClubMemberProfileResult()

    object Quit : ClubMemberProfileResult()

}
