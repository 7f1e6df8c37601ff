/*
 * Declares the callbacks a view layer invokes for user actions: leaving, club join and
 * subscription prompts, comment submit and composer media or sticker edits, tooltip visibility,
 * and results from the image cropper and media picker.
 */
package co.meldalix.android.ui.model.club.post.detail

import co.meldalix.android.utils.common.media.selector.imageSelectCropper.DlImageSelectCropperResult
import co.meldalix.android.utils.common.media.selector.mediaMultiSelector.DlMediaMultiSelectorResult

interface ClubPostDetailUiIntentListener {
    fun quit()
    fun showClubJoinDialog()
    /**
     * This overload takes an explicit club id, unlike the no-argument form above.
     */
    fun showClubJoinDialog(clubId: String)
    fun openApplicationSettings()
    fun openSubscription()
    fun openSubscriptionFromStickerSubscriptionDialog(clubId: String, stickerId: String)
    fun submitComment()
    fun onCommentMediaAddButtonClick()
    fun onCommentMediaDeleteButtonClick()
    fun onCommentStickerDeleteButtonClick()
    fun onCloseEditorButtonClick()
    fun hideAddStickerTooltip()
    fun hideAddMediaTooltipAndCheckTooltipVisibility()
    fun checkTooltipVisibility()
    fun processImageSelectCropperResult(result: DlImageSelectCropperResult)
    fun processMediaMultiSelectorResult(result: DlMediaMultiSelectorResult)
}
