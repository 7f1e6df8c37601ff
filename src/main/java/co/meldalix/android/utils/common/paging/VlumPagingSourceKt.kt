/*
 * Reduces Paging's append and refresh states plus the item count to one screen state, checked in
 * priority order: any error, then any loading, then an empty finished list, else success.
 */
@file:JvmName("VlumPagingSourceKt")

package co.meldalix.android.utils.common.paging

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import co.meldalix.android.utils.common.log.DlLog

fun CombinedLoadStates.toPagingDataLoadingState(itemCount: Int): PagingDataLoadingState {
    DlLog.d("CombinedLoadStates", "toPagingDataLoadingState, state: ${this}, itemCount: ${itemCount}")
    return when {
        this.append is LoadState.Error || this.refresh is LoadState.Error -> {
            PagingDataLoadingState.Failed()
        }

        this.append is LoadState.Loading || this.refresh is LoadState.Loading -> {
            PagingDataLoadingState.Loading
        }

        // For example, if append is finished with itemCount 0, the result is SuccessEmpty; with
        // itemCount 3 it falls through to Success.
        this.append.endOfPaginationReached && itemCount == 0 -> {
            PagingDataLoadingState.SuccessEmpty
        }

        else -> PagingDataLoadingState.Success
    }
}
