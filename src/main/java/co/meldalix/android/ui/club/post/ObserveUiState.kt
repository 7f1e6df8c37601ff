package co.meldalix.android.ui.club.post

import co.meldalix.android.utils.common.coroutine.dlLaunch
import kotlinx.coroutines.CoroutineScope

/**
 * Each observer suspends while collecting, so each needs its own child coroutine to run
 * concurrently.
 */
suspend fun CoroutineScope.observeUiState(
    fragment: ClubPostDetailFragment
): Unit = with(fragment) {
    // Launch all observers in separate child coroutines
    dlLaunch { observePartOne(this@with) }
    // Cancelling the receiver scope stops every observer started here.
    dlLaunch { observePartTwo(this@with) }
    dlLaunch { observeMessageEvents(this@with) }
    dlLaunch { observeCommentMedia(this@with) }
    dlLaunch { observeCommentSticker(this@with) }
    dlLaunch { observeScreenCapture(this@with) }
}
