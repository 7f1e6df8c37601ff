/*
 * Forwards each notice list emission to the notice adapter; a null emission is skipped, so the
 * adapter keeps the last list it was given.
 */
package co.meldalix.android.ui.club.home

import co.meldalix.android.ui.model.club.post.ClubPostMeta

import kotlinx.coroutines.flow.FlowCollector

class ClubHomeNoticeListCollector(
    private val adapter: ClubHomeNoticeListAdapter,
) : FlowCollector<List<ClubPostMeta>?> {
    override suspend fun emit(value: List<ClubPostMeta>?) {
        value?.let {
            adapter.submitList(it)
        }
    }
}
