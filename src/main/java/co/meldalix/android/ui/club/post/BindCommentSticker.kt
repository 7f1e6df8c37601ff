/*
 * Shows the chosen comment sticker in its preview image via DlGlide, and clears that image when
 * the sticker is null.
 */
package co.meldalix.android.ui.club.post

import co.meldalix.android.ui.model.sticker.Sticker
import co.meldalix.android.utils.common.media.DlGlide

suspend fun bindCommentSticker(
    fragment: ClubPostDetailFragment,
    commentSticker: Sticker?
): Unit = with(fragment) {
    if (commentSticker != null) {
        DlGlide.loadStickerListSticker(binding.commentStickerPreview, commentSticker)
    } else {
        DlGlide.clearImageView(binding.commentStickerPreview)
    }
}
