/*
 * Bundles a flow of plain item lists with a load-state flow and callbacks to refresh or load more;
 * modify defaults to null, so callers must check it first.
 */
package co.meldalix.android.utils.common.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

data class VlumList<T : Any>(
    val listFlow: Flow<List<T>>,
    val loadingStateFlow: StateFlow<PagingDataLoadingState>,
    val refresh: () -> Unit,
    val loadMore: () -> Unit,
    val modify: ((VlumListModification<T>) -> Unit)? = null
)
