/*
 * Rebinds the comment media preview on each commentMediaFlow value, cancelling any earlier bind
 * that is still running.
 */
package co.meldalix.android.ui.club.post

import kotlinx.coroutines.flow.collectLatest

suspend fun observeCommentMedia(
    fragment: ClubPostDetailFragment
): Unit = with(fragment) {
    vm.commentMediaFlow.collectLatest { bindCommentMedia(fragment, it) }
}
