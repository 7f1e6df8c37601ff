/*
 * Builds a fresh VlumPagingSource over the shared fetch function each time paging asks for one,
 * and stores it in a shared reference.
 */
package co.meldalix.android.repo

import androidx.paging.PagingSource

import co.meldalix.android.ui.model.club.ClubPostListItem
import co.meldalix.android.utils.common.paging.PagingSourceFetchResponse
import co.meldalix.android.utils.common.paging.VlumPagingSource

import kotlin.jvm.internal.Ref

internal class ClubPostListingPagingSourceFactory(
    private val fetch: suspend (String?) -> PagingSourceFetchResponse<ClubPostListItem>,
    private val pagingSource: Ref.ObjectRef<VlumPagingSource<ClubPostListItem>>,
) : () -> PagingSource<String, ClubPostListItem> {
    override fun invoke(): PagingSource<String, ClubPostListItem> {
        // Paging needs a new source for each generation, because an invalidated source cannot be
        // reused.
        val ps = VlumPagingSource(fetch)
        // Keep the latest source so callers can invalidate it
        pagingSource.element = ps
        return ps
    }
}
