/*
 * Rebinds the comment sticker preview on each commentStickerFlow value, cancelling any earlier
 * bind that is still running.
 */
package co.meldalix.android.ui.club.post

import kotlinx.coroutines.flow.collectLatest

suspend fun observeCommentSticker(
    fragment: ClubPostDetailFragment
): Unit = with(fragment) {
    vm.commentStickerFlow.collectLatest { bindCommentSticker(fragment, it) }
}
