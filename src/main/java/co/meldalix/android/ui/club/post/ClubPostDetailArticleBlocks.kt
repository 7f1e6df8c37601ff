/*
 * Pushes each article block list from the fragment's view model into the given adapter, suspending
 * until the flow ends or the coroutine is cancelled.
 */
package co.meldalix.android.ui.club.post

import co.meldalix.android.ui.club.post.articleBlock.ClubPostDetailArticleBlockAdapter
import kotlinx.coroutines.flow.collectLatest

/**
 * article block item
 *
 */
internal suspend fun ClubPostDetailFragment.collectArticleBlocks(adapter: ClubPostDetailArticleBlockAdapter) {
    // collectLatest cancels unfinished handling of an older list once a newer one arrives.
    vm.articleBlockItemsFlow.collectLatest { items ->
        adapter.submit(items)
    }
}
