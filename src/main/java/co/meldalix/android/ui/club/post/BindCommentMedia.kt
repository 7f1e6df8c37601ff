/*
 * Shows the chosen comment media in the comment preview image via DlGlide, at a square size of
 * DimensionUtil.dpToPx(112f) truncated to Int.
 */
package co.meldalix.android.ui.club.post

import co.meldalix.android.ui.model.ConfigurableMedia
import co.meldalix.android.utils.common.DimensionUtil
import co.meldalix.android.utils.common.SizeUtil
import co.meldalix.android.utils.common.media.DlGlide

suspend fun bindCommentMedia(
    fragment: ClubPostDetailFragment,
    commentMedia: ConfigurableMedia?
): Unit = with(fragment) {
    // A null value clears the preview, so a previously loaded image does not stay shown.
    if (commentMedia != null) {
        DlGlide.loadConfigurableMedia(
            binding.commentMediaPreview, commentMedia, SizeUtil.square(DimensionUtil.dpToPx(112f).toInt()),
        )
    } else {
        DlGlide.clearImageView(binding.commentMediaPreview)
    }
}
