/*
 * Builds a fresh paging source from the shared fetch function on each call. It records that source
 * in a shared reference, so other code can reach the current source, for example to invalidate it.
 */
package co.meldalix.android.repo

import androidx.paging.PagingSource
import co.meldalix.android.ui.model.club.ClubPostListItem
import co.meldalix.android.utils.common.paging.PagingSourceFetchResponse
import co.meldalix.android.utils.common.paging.VlumPagingSource
import kotlin.jvm.internal.Ref

internal class ClubNoticeFlow(
    private val fetch: suspend (cursor: String?) -> PagingSourceFetchResponse<ClubPostListItem.Post>,
    private val pagingSource: Ref.ObjectRef<VlumPagingSource<ClubPostListItem.Post>>,
) : () -> PagingSource<String, ClubPostListItem.Post> {

    override fun invoke(): PagingSource<String, ClubPostListItem.Post> {
        val source = VlumPagingSource(fetch)
        // Overwrites the previous source, so the reference points at the latest one created.
        pagingSource.element = source
        return source
    }
}
