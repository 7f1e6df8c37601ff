/*
 * Describes each one-time action the club post detail screen can be asked to perform, such as
 * scrolling, dialogs, navigation, links, tooltips, comment input focus and sharing. Each event
 * carries only the values its handler needs. Events without data are singleton objects, and the
 * rest are data classes compared by value.
 */
package co.meldalix.android.ui.model.club.post.detail

import android.net.Uri
import android.view.View
import androidx.navigation.NavDirections
import co.meldalix.android.ui.model.club.comment.ClubPostComment
import co.meldalix.android.ui.model.club.editor.EditorConfig
import co.meldalix.android.ui.model.club.join.ClubJoinDialogData
import co.meldalix.android.ui.model.club.post.PostOptions
import co.meldalix.android.ui.model.club.post.config.ClubPostHideDialogConfig
import co.meldalix.android.ui.model.club.post.imageViewer.ClubPostImageViewerTarget
import co.meldalix.android.ui.model.sticker.StickerSubscriptionDialogData

/**
 * Being sealed, every subtype is declared here, so a `when` over this type can be exhaustive
 * without an else branch; adding an event forces such handlers to cover it.
 */
sealed class ClubPostDetailUiStateEvent {
    /**
     * Scrolling is offered two ways: by comment id here, or by an already resolved list index in
     * the next event.
     */
    data class ScrollToCommentById(val commentId: String) : ClubPostDetailUiStateEvent()
    data class ScrollToCommentByPosition(val position: Int) : ClubPostDetailUiStateEvent()

    data class ShowClubJoinDialog(val data: ClubJoinDialogData) : ClubPostDetailUiStateEvent()
    data class ShowStickerSubscriptionDialog(val data: StickerSubscriptionDialogData) : ClubPostDetailUiStateEvent()

    data class ShowOptions(val options: List<PostOptions>) : ClubPostDetailUiStateEvent()
    data class ShowPostDeleteDialog(val postId: String) : ClubPostDetailUiStateEvent()
    data class ShowPostHideDialog(val config: ClubPostHideDialogConfig) : ClubPostDetailUiStateEvent()

    data class GoToEditor(val config: EditorConfig) : ClubPostDetailUiStateEvent()
    data class OpenImageViewer(val target: ClubPostImageViewerTarget) : ClubPostDetailUiStateEvent()
    data class Navigate(val directions: NavDirections) : ClubPostDetailUiStateEvent()
    /**
     * The browser variant takes a raw string, while the custom-tab variant below takes a parsed
     * Uri.
     */
    data class OpenLinkWithBrowser(val url: String) : ClubPostDetailUiStateEvent()
    data class OpenLinkWithCustomTab(val uri: Uri) : ClubPostDetailUiStateEvent()
    data class DownloadFile(val uri: Uri) : ClubPostDetailUiStateEvent()
    data class GoToMemberProfile(val clubMemberId: String) : ClubPostDetailUiStateEvent()

    /**
     * Unlike the other events, this one holds a live View, so the anchor is only meaningful while
     * that view is still attached.
     */
    data class ShowChipTooltip(val text: String, val anchor: View) : ClubPostDetailUiStateEvent()
    /**
     * Show and hide tooltips are separate singletons, so equal events compare equal and carry no
     * state.
     */
    object ShowAddMediaTooltip : ClubPostDetailUiStateEvent()
    object HideAddMediaTooltip : ClubPostDetailUiStateEvent()
    object ShowAddStickerTooltip : ClubPostDetailUiStateEvent()
    object HideAddStickerTooltip : ClubPostDetailUiStateEvent()

    data class ShowCommentOptions(val comment: ClubPostComment) : ClubPostDetailUiStateEvent()
    data class ShowPostCommentDeleteDialog(val commentId: String) : ClubPostDetailUiStateEvent()
    /**
     * This and the next event are opposites: one focuses the comment input and shows the keyboard,
     * the other clears focus and hides it.
     */
    object FocusCommentInputAndShowIme : ClubPostDetailUiStateEvent()
    object ClearFocusCommentInputAndHideIme : ClubPostDetailUiStateEvent()

    object ShowMediaAddOptionsDialog : ClubPostDetailUiStateEvent()
    object OpenApplicationSettings : ClubPostDetailUiStateEvent()

    data class Share(val url: String) : ClubPostDetailUiStateEvent()

    object Quit : ClubPostDetailUiStateEvent()
}
