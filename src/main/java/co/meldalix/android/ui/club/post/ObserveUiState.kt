/*
 * Starts the fragment's view-model observers and routes their values to the UI. Loading state
 * drives the swipe-refresh spinner, and one-shot events go to the fragment's handlers. Separate
 * flows handle messages, comment media, stickers and screen capture. observeUiState must be called
 * on a CoroutineScope, and each observer runs through that scope's dlLaunch. observePartOne and
 * observePartTwo are private and are reached only through observeUiState.
 */
package co.meldalix.android.ui.club.post

import androidx.lifecycle.lifecycleScope
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailUiStateEvent
import co.meldalix.android.utils.common.coroutine.dlLaunch
import kotlinx.coroutines.CoroutineScope

/**
 * this@with always refers to the fragment from with(fragment), whatever receiver the dlLaunch
 * block has, so each observer gets the fragment and not a scope.
 */
suspend fun CoroutineScope.observeUiState(
    fragment: ClubPostDetailFragment
): Unit = with(fragment) {
    // Launch all observers in separate child coroutines
    dlLaunch { observePartOne(this@with) }
    dlLaunch { observePartTwo(this@with) }
    dlLaunch { observeMessageEvents(this@with) }
    dlLaunch { observeCommentMedia(this@with) }
    dlLaunch { observeCommentSticker(this@with) }
    dlLaunch { observeScreenCapture(this@with) }
}

private suspend fun observePartOne(fragment: ClubPostDetailFragment): Unit = with(fragment) {
    // The swipe-refresh spinner mirrors isLoading, so it is switched off only when uiState reports
    // that loading has finished.
    vm.uiState.collect { binding.swipeRefreshLayout.isRefreshing = it.isLoading }
}

/**
 * Dispatches each one-shot ClubPostDetailUiStateEvent to the fragment's matching handler.
 */
private suspend fun observePartTwo(fragment: ClubPostDetailFragment): Unit = with(fragment) {
    // collect handles events one at a time in arrival order. ScrollToCommentById searches the
    // current commentItemsFlow snapshot: with comment ids [a, b, c] and id b, indexOfFirst gives 1
    // and the list scrolls to position 1. An id that is not in the list gives -1, which takeIf
    // drops, so nothing scrolls. Dialog and option handlers get the fragment's lifecycleScope,
    // which ties their work to the fragment's lifecycle.
    vm.uiStateEvent.collect { event ->
        when (event) {
            is ClubPostDetailUiStateEvent.ScrollToCommentById -> vm.commentItemsFlow.value
                .indexOfFirst { it.commentId() == event.commentId }
                .takeIf { it >= 0 }?.let { internalScrollToCommentByPosition(it) }
            is ClubPostDetailUiStateEvent.ScrollToCommentByPosition -> internalScrollToCommentByPosition(event.position)
            is ClubPostDetailUiStateEvent.ShowClubJoinDialog -> showClubJoinDialog(event.data)
            is ClubPostDetailUiStateEvent.ShowStickerSubscriptionDialog -> showStickerSubscriptionDialog(lifecycleScope, event.data)
            is ClubPostDetailUiStateEvent.ShowOptions -> internalShowOptions(lifecycleScope, event.options)
            is ClubPostDetailUiStateEvent.ShowPostDeleteDialog -> internalShowPostDeleteDialog(lifecycleScope, event.postId)
            is ClubPostDetailUiStateEvent.ShowPostHideDialog -> internalShowPostHideDialog(lifecycleScope, event.config)
            is ClubPostDetailUiStateEvent.GoToEditor -> goToEditor(event.config)
            is ClubPostDetailUiStateEvent.OpenImageViewer -> internalOpenImageViewer(event.target)
            is ClubPostDetailUiStateEvent.Navigate -> internalNavigate(event.directions)
            is ClubPostDetailUiStateEvent.OpenLinkWithBrowser -> internalOpenLink(event.url)
            is ClubPostDetailUiStateEvent.OpenLinkWithCustomTab -> internalOpenLinkWithCustomTab(event.uri)
            is ClubPostDetailUiStateEvent.DownloadFile -> internalDownloadFile(event.uri)
            is ClubPostDetailUiStateEvent.GoToMemberProfile -> internalGoToMemberProfile(event.clubMemberId)
            is ClubPostDetailUiStateEvent.ShowChipTooltip -> internalShowChipTooltip(event.text, event.anchor)
            is ClubPostDetailUiStateEvent.ShowAddMediaTooltip -> showAddMediaTooltip()
            is ClubPostDetailUiStateEvent.HideAddMediaTooltip -> hideAddMediaTooltip()
            is ClubPostDetailUiStateEvent.ShowAddStickerTooltip -> showAddStickerTooltip()
            is ClubPostDetailUiStateEvent.HideAddStickerTooltip -> hideAddStickerTooltip()
            is ClubPostDetailUiStateEvent.ShowCommentOptions -> internalShowCommentOptions(lifecycleScope, event.comment)
            is ClubPostDetailUiStateEvent.ShowPostCommentDeleteDialog -> internalShowPostCommentDeleteDialog(lifecycleScope, event.commentId)
            is ClubPostDetailUiStateEvent.FocusCommentInputAndShowIme -> internalFocusAndShowIme()
            is ClubPostDetailUiStateEvent.ClearFocusCommentInputAndHideIme -> internalClearFocusAndHideIme()
            is ClubPostDetailUiStateEvent.ShowMediaAddOptionsDialog -> internalShowMediaAddOptionsDialog(lifecycleScope)
            is ClubPostDetailUiStateEvent.OpenApplicationSettings -> internalOpenApplicationSettings()
            is ClubPostDetailUiStateEvent.Share -> internalShare(event.url)
            is ClubPostDetailUiStateEvent.Quit -> internalQuit()
        }
    }
}
