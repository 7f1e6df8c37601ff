/*
 * Declares explore-home data access: a one-shot suspend fetch of the home data, and a paged club
 * listing built in a scope the caller supplies.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.explore.ExploreHomeClubItem
import co.meldalix.android.ui.model.explore.GetExploreHomeDataResult
import co.meldalix.android.utils.common.paging.VlumListing
import kotlinx.coroutines.CoroutineScope

interface ExploreRepository {
    suspend fun getExploreHomeData(): GetExploreHomeDataResult

    fun getExploreHomeClubListing(defaultScope: CoroutineScope): VlumListing<ExploreHomeClubItem>
}
