/*
 * Lists the actions the editor screen's UI can request, such as opening dialogs, handling picked
 * or cropped media, reporting keyboard state, toggling the notice flag, quitting and submitting.
 */
package co.meldalix.android.ui.model.club.editor

import co.meldalix.android.utils.common.media.selector.imageSelectCropper.DlImageSelectCropperResult
import co.meldalix.android.utils.common.media.selector.mediaMultiSelector.DlMediaMultiSelectorResult

interface EditorHomeUiIntentListener {
    fun closeTutorialLayout()
    fun showBoardSelectDialog()
    fun openApplicationSettings()
    fun onAddMediaButtonClick()
    fun openEmbedDialog()
    fun processMediaMultiSelectorResult(result: DlMediaMultiSelectorResult)
    fun processImageSelectCropperResult(result: DlImageSelectCropperResult)
    /**
     * Reports whether the soft keyboard is visible and its height.
     */
    fun updateImeInfo(isImeVisible: Boolean, imeHeight: Int)
    fun toggleIsNoticeInput()
    fun quit()
    fun quitIfDataNotDirty()
    fun submit()
    /**
     * Receives the id of the newly submitted post.
     */
    fun onSubmitSucceeded(postId: String)
}
