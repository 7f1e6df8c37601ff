/*
 * Builds paging sources for hidden posts and records the newest one in a shared holder, so the
 * reset action can invalidate whichever source is current.
 */
package co.meldalix.android.repo

import androidx.paging.PagingSource
import co.meldalix.android.ui.model.club.ClubPostListItem
import co.meldalix.android.utils.common.paging.PagingSourceFetchResponse
import co.meldalix.android.utils.common.paging.VlumPagingSource
import kotlin.jvm.internal.Ref

class ClubHiddenPostsPagingSourceFactory(
    private val fetch: suspend (String?) -> PagingSourceFetchResponse<ClubPostListItem.Post>,
    private val pagingSource: Ref.ObjectRef<VlumPagingSource<ClubPostListItem.Post>>
) : () -> PagingSource<String, ClubPostListItem.Post> {

    override fun invoke(): PagingSource<String, ClubPostListItem.Post> {
        return VlumPagingSource(fetch).also {
            // Overwrites the earlier source; only the latest is kept for invalidation.
            pagingSource.element = it
        }
    }
}
