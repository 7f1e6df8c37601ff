/*
 * Bundles a flow of Paging library PagingData with a load-state flow; unlike VlumList, refresh is
 * optional and there is no load-more callback.
 */
package co.meldalix.android.utils.common.paging

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

data class VlumListing<T : Any>(
    val pagingDataFlow: Flow<PagingData<T>>,
    val loadingStateFlow: StateFlow<PagingDataLoadingState>,
    val refresh: (() -> Unit)? = null,
    val modify: ((VlumListingModification<T>) -> Unit)? = null
)
