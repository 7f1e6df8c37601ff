/*
 * Relays every value of a listing's pagingDataFlow to the receiving collector, suspending until
 * that flow ends.
 */
package co.meldalix.android.ui.club.home

import androidx.paging.PagingData
import co.meldalix.android.utils.common.paging.VlumListing
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun <T : Any> FlowCollector<PagingData<T>>.emitPagingDataFlow(
    listing: VlumListing<T>
) {
    emitAll(listing.pagingDataFlow)
}
