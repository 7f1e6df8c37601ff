/*
 * An immutable snapshot of the post editor screen, whose public fields are all worked out once at
 * construction from the constructor inputs, so each copy() recomputes them. The title and article
 * blocks of editingData become one flat list of editor rows, with an add-paragraph row at the end
 * when needed. Loading merges the initialize and submit states, and it gates the submit button
 * together with content changes. Board choice and the notice checkbox depend on the member being
 * owner and on the subscription tab. Functions that take a Context only resolve string resources.
 */
package co.meldalix.android.ui.model.club.editor

import android.content.Context
import co.meldalix.android.R
import co.meldalix.android.ui.model.Me
import co.meldalix.android.ui.model.article.ArticleBlock
import co.meldalix.android.ui.model.club.Club
import co.meldalix.android.ui.model.club.ClubMember
import co.meldalix.android.ui.model.club.editor.boardSelectDialog.EditorHomeBoardSelectDialogData
import co.meldalix.android.ui.model.club.editor.boardSelectDialog.EditorHomeBoardSelectDialogItem
import co.meldalix.android.ui.model.club.post.PostSubmitTask
import co.meldalix.android.ui.model.club.post.PostSubmitTaskState
import co.meldalix.android.utils.common.DimensionUtil
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry

data class EditorHomeUiState(
    private val config: EditorConfig,
    private val me: Me? = null,
    private val myMember: ClubMember? = null,
    private val club: Club? = null,
    val isSubscriptionTabVisible: Boolean? = null,
    val initialData: EditingData? = null,
    val editingData: EditingData? = null,
    private val postSubmitTask: PostSubmitTask? = null,
    private val isInitializeOnProgress: Boolean = false,
    val isTutorialVisible: Boolean = false,
    val inputMode: PostEditorInputMode = PostEditorInputMode.NONE,
    private val currentImeHeight: Int = 0,
    private val validImeHeight: Int = DimensionUtil.dpToPx(281f).toInt(),
    val cursorPosition: EditorCursorPosition? = null
) {
    companion object {
        private const val TAG = "EditorHomeUiState"
    }

    /**
     * A submit counts as running whenever a task exists and its state is not Failed, so a failed
     * submit ends loading and lets the user retry.
     */
    private val isSubmitOnProgress = when (postSubmitTask?.state) {
        is PostSubmitTaskState.Failed -> false
        null -> false
        else -> true
    }

    val isLoading = isInitializeOnProgress || isSubmitOnProgress
    /**
     * This is null when either snapshot is missing, meaning unknown. The submit check needs ==
     * true, so null keeps the button disabled.
     */
    val isEditingDataDirty = if (initialData != null && editingData != null) {
        !editingData.hasSameContent(initialData)
    } else {
        null
    }
    /**
     * For example, with title "Hi", one block, dirty content and no loading, the button is
     * enabled. A title of "  " or an empty block list disables it.
     */
    val isSubmitButtonEnabled =
        !isLoading &&
            editingData != null &&
            editingData.title.isNotBlank() &&
            editingData.blocks.isNotEmpty() &&
            isEditingDataDirty == true
    val isSubmitButtonLoading = isLoading

    private val targetBoard = editingData?.targetBoard
    /**
     * Only the Default board carries a notice flag, so any other board reads as unchecked.
     */
    val isNoticeChecked = (targetBoard as? EditingDataTargetBoard.Default)?.isNotice == true
    val isNoticeCheckboxLayoutVisible = myMember?.isOwner == true && targetBoard is EditingDataTargetBoard.Default
    val isNoticeCheckboxEnabled = !isLoading

    private val titleItemList = editingData?.title
        ?.let { title -> EditorItem.Title.create(title) }
        ?.let { listOf(it) }
        ?: emptyList()
    /**
     * Each block maps to the row type for its Local or Remote variant. An unmatched type throws,
     * and the exception is caught below, so one bad block is dropped instead of failing the whole
     * list.
     */
    private val blockItems = editingData?.blocks
        ?.mapNotNull { block ->
            try {
                when (block) {
                    is ArticleBlock.Local.Paragraph -> EditorItem.Paragraph.create(block)
                    is ArticleBlock.Remote.Paragraph -> EditorItem.Paragraph.create(block)

                    is ArticleBlock.Remote.UploadedImage -> EditorItem.UploadedImage.create(block)

                    is ArticleBlock.Local.MediaFile -> EditorItem.MediaFile.create(block)
                    is ArticleBlock.Remote.MediaFile -> EditorItem.MediaFile.create(block)

                    is ArticleBlock.Local.OEmbedVideo -> EditorItem.OEmbedVideo.create(block)
                    is ArticleBlock.Remote.OEmbedVideo -> EditorItem.OEmbedVideo.create(block)

                    is ArticleBlock.Local.OEmbedRich -> EditorItem.OEmbedRich.create(block)
                    is ArticleBlock.Remote.OEmbedRich -> EditorItem.OEmbedRich.create(block)

                    is ArticleBlock.Local.GeneralLink -> EditorItem.GeneralLink.create(block)
                    is ArticleBlock.Remote.GeneralLink -> EditorItem.GeneralLink.create(block)

                    is ArticleBlock.Local.Unknown -> EditorItem.Unknown.create(block)
                    is ArticleBlock.Remote.Unknown -> EditorItem.Unknown.create(block)
                    else -> throw IllegalStateException("invalid ArticleBlock, block: ${block.javaClass.name}")
                }
            } catch (e: Exception) {
                // The failure is logged and reported, then null makes mapNotNull skip the block.
                DlLog.w(TAG, "build blockItems failed")
                DlSentry.capture(e)
                null
            }
        } ?: emptyList()
    /**
     * Blocks [Paragraph, UploadedImage] get an add row at the end, [UploadedImage, Paragraph] get
     * none, and an empty block list gets one.
     */
    private val addParagraphItemList = if (blockItems.lastOrNull() is EditorItem.Paragraph) {
        emptyList<EditorItem.AddParagraph>()
    } else {
        listOf(EditorItem.AddParagraph.create())
    }
    /**
     * The rows come in the order title, blocks, add row. With no editingData the list holds only
     * the add row.
     */
    val items = titleItemList + blockItems + addParagraphItemList
    val isAddMediaButtonEnabled = editingData != null && editingData.remainingMediaFileBlockCount > 0
    val isEmbedButtonEnabled = true
    val isBoardSelectLayoutVisible = myMember?.isOwner == true && isSubscriptionTabVisible == true
    /**
     * IME mode reserves the stored validImeHeight, not currentImeHeight, so the space below the
     * editor stays steady.
     */
    val imeBackgroundHeight = when (inputMode) {
        PostEditorInputMode.NONE -> 0
        PostEditorInputMode.IME -> validImeHeight
    }

    val tutorialImageRes = if (isTutorialVisible) R.drawable.img_editor_tutorial else null

    fun buildToolbarTitle(context: Context): String {
        val resId = when (config) {
            is EditorConfig.Create -> R.string.editor_toolbar_title_create
            is EditorConfig.Edit -> R.string.editor_toolbar_title_edit
        }
        return context.getString(resId)
    }

    fun buildSelectedBoardTitle(context: Context): String {
        // This returns an empty string when there is no editing data.
        return editingData?.targetBoard?.let { targetBoard ->
            context.getString(targetBoard.titleResId)
        } ?: ""
    }

    fun getBoardSelectDialogData(): EditorHomeBoardSelectDialogData {
        fun List<EditorHomeBoardSelectDialogItem>.createDialogData(): EditorHomeBoardSelectDialogData {
            return EditorHomeBoardSelectDialogData(this)
        }

        val items = mutableListOf<EditorHomeBoardSelectDialogItem>()
        // Without editing data the dialog opens with no choices.
        if (editingData == null) {
            return items.createDialogData()
        }
        // A new Default instance is always listed first. It is marked selected by type, so any
        // Default board matches.
        items.add(EditorHomeBoardSelectDialogItem(EditingDataTargetBoard.Default(), editingData.targetBoard is EditingDataTargetBoard.Default))
        // The subscription choice uses the same condition as isBoardSelectLayoutVisible.
        if (myMember?.isOwner == true && isSubscriptionTabVisible == true) {
            items.add(EditorHomeBoardSelectDialogItem(EditingDataTargetBoard.Subscription, editingData.targetBoard is EditingDataTargetBoard.Subscription))
        }
        return items
            .createDialogData()
    }

    /**
     * The parameter shadows the property of the same name. A height of 0 or below returns the
     * stored validImeHeight, while a height such as 900 is returned as it is.
     */
    fun calcValidImeHeight(currentImeHeight: Int): Int {
        return if (currentImeHeight <= 0) {
            validImeHeight
        } else {
            currentImeHeight
        }
    }
}
