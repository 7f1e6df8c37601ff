/*
 * Passes each masked item from the fragment's view model to the given adapter as a single item
 * rather than a list.
 */
package co.meldalix.android.ui.club.post

import co.meldalix.android.ui.club.post.masked.ClubPostDetailMaskedAdapter
import kotlinx.coroutines.flow.collectLatest

/**
 * masked item
 *
 */
internal suspend fun ClubPostDetailFragment.collectMaskedItems(adapter: ClubPostDetailMaskedAdapter) {
    // A newer item cancels unfinished handling of the previous one.
    vm.maskedItemFlow.collectLatest { item ->
        adapter.submitItem(item)
    }
}
