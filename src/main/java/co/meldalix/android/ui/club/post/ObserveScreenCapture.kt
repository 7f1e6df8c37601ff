/*
 * Applies each isScreenCaptureEnabled value to the host activity, cancelling any earlier apply
 * that is still running.
 */
package co.meldalix.android.ui.club.post

import kotlinx.coroutines.flow.collectLatest

suspend fun observeScreenCapture(
    fragment: ClubPostDetailFragment
): Unit = with(fragment) {
    vm.isScreenCaptureEnabled.collectLatest { applyScreenCapture(fragment, it) }
}
