/*
 * Derives the flags the viewer screen reads from its target and the big image view's load state.
 */
package co.meldalix.android.ui.model.club.post.imageViewer

import co.meldalix.android.utils.common.media.bigImageView.model.DlBigImageViewLoadState

data class ClubPostImageViewerUiState(
    private val target: ClubPostImageViewerTarget,
    private val imageViewLoadState: DlBigImageViewLoadState = DlBigImageViewLoadState.Init
) {
    /**
     * True only in the Loading state; Init and any other state hide it.
     */
    val isProgressBarVisible = imageViewLoadState == DlBigImageViewLoadState.Loading

    val isScreenCaptureEnabled = target.config.isScreenCaptureEnabled
}
