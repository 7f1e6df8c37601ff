/*
 * Pushes each attachment list from the fragment's view model into the given adapter, suspending
 * until the flow ends or the coroutine is cancelled.
 */
package co.meldalix.android.ui.club.post

import co.meldalix.android.ui.club.post.attachment.ClubPostDetailAttachmentAdapter
import kotlinx.coroutines.flow.collectLatest

/**
 * attachment item
 *
 */
internal suspend fun ClubPostDetailFragment.collectAttachments(adapter: ClubPostDetailAttachmentAdapter) {
    // A newer list cancels unfinished handling of the previous one.
    vm.attachmentItemsFlow.collectLatest { items ->
        adapter.submit(items)
    }
}
