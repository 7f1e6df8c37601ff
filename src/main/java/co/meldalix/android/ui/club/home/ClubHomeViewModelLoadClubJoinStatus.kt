/*
 * Fetches the join status for the view model's current clubId from clubRepo.
 */
package co.meldalix.android.ui.club.home

import co.meldalix.android.ui.model.club.GetClubJoinStatusResult

internal suspend fun ClubHomeViewModel.loadClubJoinStatus(): GetClubJoinStatusResult {
    return clubRepo.getClubJoinStatus(clubId)
}
