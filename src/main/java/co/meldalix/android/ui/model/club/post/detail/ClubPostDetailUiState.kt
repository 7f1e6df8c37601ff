/*
 * Immutable screen state for a club post detail view: the constructor holds the raw loaded data
 * (the viewer, the post, the club, the join status, comment paging, the comment editor and
 * keyboard metrics). The other properties are computed once, at construction, from those fields.
 * These derived flags choose which layout shows, which buttons are enabled and what the comment
 * editor displays, while strings that need a Context are built by functions. Because derived
 * values never recompute except for the `commentInputState` getter, an update means building a new
 * instance with copy. The download helpers return new sets to pass into that copy instead of
 * changing this one.
 */
package co.meldalix.android.ui.model.club.post.detail

import android.content.Context
import co.meldalix.android.R
import co.meldalix.android.ui.component.DlTextArea
import co.meldalix.android.ui.model.Me
import co.meldalix.android.ui.model.analytics.post.ViewClubPostAnalyticsData
import co.meldalix.android.ui.model.article.ArticleBlock
import co.meldalix.android.ui.model.club.Club
import co.meldalix.android.ui.model.club.ClubMember
import co.meldalix.android.ui.model.club.comment.CommentEditingData
import co.meldalix.android.ui.model.club.comment.CommentEditorConfig
import co.meldalix.android.ui.model.club.join.ClubJoinStatus
import co.meldalix.android.ui.model.club.post.ClubPostDetailActionItem
import co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem
import co.meldalix.android.ui.model.club.post.ClubPostPermissions
import co.meldalix.android.ui.model.club.post.ClubPostProperty
import co.meldalix.android.ui.model.club.post.PostOptions
import co.meldalix.android.utils.common.DimensionUtil
import co.meldalix.android.utils.common.paging.PagingDataLoadingState

/**
 * `validImeHeight` defaults to 281dp converted to pixels, so the keyboard or sticker area has a
 * height before any real keyboard height is measured.
 */
data class ClubPostDetailUiState(
    private val target: ClubPostDetailTarget,

    private val me: Me? = null,
    val postItem: ClubPostDetailPostItem? = null,
    val postPermissions: ClubPostPermissions? = null,
    private val clubInfo: Club? = null,
    val clubOwner: ClubMember? = null,
    private val clubJoinStatus: ClubJoinStatus? = null,
    private val commentListingState: PagingDataLoadingState? = null,
    private val isLoadDataOnProgress: Boolean = false,
    private val downloadRequestOnProgressFileIds: Set<String> = emptySet(),
    private val isCommentInputControlLayoutEnabled: Boolean = false,
    private val isSubmitCommentOnProgress: Boolean = false,
    val config: CommentEditorConfig? = null,
    val initialData: CommentEditingData? = null,
    val editingData: CommentEditingData? = null,
    val inputMode: ClubPostDetailCommentEditorInputMode = ClubPostDetailCommentEditorInputMode.NONE,
    private val currentImeHeight: Int = 0,
    private val validImeHeight: Int = DimensionUtil.dpToPx(281f).toInt(),
    val stickerListSpanCount: Int = 4,
) {
    // common state
    val clubId = clubInfo?.clubId
    /**
     * True while any of three operations runs: the initial data load, a comment submit, or comment
     * paging in the Loading state. Most editor buttons below are disabled while it is true.
     */
    val isLoading = isLoadDataOnProgress
            || isSubmitCommentOnProgress
            || commentListingState == PagingDataLoadingState.Loading

    /**
     * These three stay null until the viewer or join status is loaded, so callers compare with `==
     * true` or `== false` rather than treating null as false.
     */
    val isJoined = clubJoinStatus?.isJoined
    val isSubscriptionUiVisible = me?.isSubscriptionUiVisible
    val hasActiveSubscription = clubJoinStatus?.hasActiveSubscription
    val isSubscriptionPost = (postItem as? ClubPostDetailPostItem.Valid)
        ?.post?.meta?.isSubscriptionPost
    /**
     * Null unless both the viewer and a Valid post are present; otherwise it compares the viewer's
     * uid with the post author's uid.
     */
    val isAuthor = if (me != null && postItem is ClubPostDetailPostItem.Valid) {
        me.uid == postItem.post.meta.author.uid
    } else {
        null
    }
    /**
     * Null until both the viewer and the club are loaded. If `clubOwner` is still null at that
     * point, the comparison yields false rather than null.
     */
    val isOwner = if (me == null || clubInfo == null) {
        null
    } else {
        me?.uid == clubOwner?.uid
    }
    val shareUrl = if (postItem is ClubPostDetailPostItem.Valid) {
        postItem.post.meta.shareUrl
    } else {
        null
    }

    // for valid layout
    val isValidLayoutVisible = me != null
            && postItem is ClubPostDetailPostItem.Valid
            && clubInfo != null
    /**
     * Unlike the valid layout, this does not wait for `clubInfo`.
     */
    val isInvalidLayoutVisible = me != null
            && postItem is ClubPostDetailPostItem.Invalid
    val isOptionButtonVisible = isAuthor == true
            || postPermissions?.isDeleteGranted == true
            || postPermissions?.isHideGranted == true
    /**
     * Built only for a Valid post whose content is Masked, and only once the viewer is known.
     */
    val maskedItem = if (postItem is ClubPostDetailPostItem.Valid
        && postItem.post.content is ClubPostProperty.Masked
        && me != null
    ) {
        ClubPostDetailMaskedItem(me, postItem.post.meta)
    } else {
        null
    }
    /**
     * Null when the post is not Valid, which keeps the comment input hidden because that check
     * requires exactly false.
     */
    val isContentMasked = (postItem as? ClubPostDetailPostItem.Valid)
        ?.let { it.post.content is ClubPostProperty.Masked }
    val articleBlockItems = if (postItem is ClubPostDetailPostItem.Valid
        && postItem.post.content is ClubPostProperty.Property
    ) {
        // Each remote block maps to exactly one UI item, in the same order. The `when` must cover
        // every `ArticleBlock.Remote` subtype it lists.
        postItem.post.content.value.map { item ->
            when (item) {
                is ArticleBlock.Remote.Paragraph -> {
                    ClubPostDetailArticleBlockItem.Paragraph.create(item)
                }
                is ArticleBlock.Remote.UploadedImage -> {
                    ClubPostDetailArticleBlockItem.UploadedImage.create(item)
                }
                is ArticleBlock.Remote.MediaFile -> {
                    ClubPostDetailArticleBlockItem.MediaFile.create(item)
                }
                is ArticleBlock.Remote.OEmbedVideo -> {
                    ClubPostDetailArticleBlockItem.OEmbedVideo.create(item)
                }
                is ArticleBlock.Remote.OEmbedRich -> {
                    ClubPostDetailArticleBlockItem.OEmbedRich.create(item)
                }
                is ArticleBlock.Remote.GeneralLink -> {
                    ClubPostDetailArticleBlockItem.GeneralLink.create(item)
                }
                is ArticleBlock.Remote.Unknown -> {
                    ClubPostDetailArticleBlockItem.Unknown.create(item)
                }
            }
        }
    } else {
        emptyList()
    }
    val hasUnknownArticleBlock = articleBlockItems.any { it is ClubPostDetailArticleBlockItem.Unknown }
    val attachmentItems = if (postItem is ClubPostDetailPostItem.Valid
        && postItem.post.attachments is ClubPostProperty.Property
    ) {
        // An attachment shows as downloading while its fileId is in the in-progress set; for
        // example, the set {"f1"} marks only the attachment with fileId "f1".
        postItem.post.attachments.value.map {
            ClubPostDetailAttachmentItem(
                attachment = it,
                isDownloading = downloadRequestOnProgressFileIds.contains(it.fileId)
            )
        }
    } else {
        emptyList()
    }
    val actionItem = if (postItem is ClubPostDetailPostItem.Valid) {
        ClubPostDetailActionItem(postItem.post.meta, clubOwner)
    } else {
        null
    }
    /**
     * Stays null until the post, the viewer, the club and the join status are all loaded, because
     * `isOwner` and `isJoined` must both be non-null.
     */
    val viewClubPostAnalyticsData = if (
        postItem is ClubPostDetailPostItem.Valid
        && isOwner != null && isJoined != null
    ) {
        ViewClubPostAnalyticsData(
            postId = postItem.post.meta.postId,
            isOwner = isOwner,
            isJoined = isJoined,
        )
    } else {
        null
    }

    // for comment input layout
    val isCommentInputLayoutVisible = isValidLayoutVisible
            && isContentMasked == false
    /**
     * A getter, so it is re-evaluated on each read; an unknown join status gives DISABLED.
     */
    val commentInputState
        get() = if (isJoined == true) {
            DlTextArea.TextAreaState.ENABLED
        } else {
            DlTextArea.TextAreaState.DISABLED
        }
    fun buildCommentInputHint(context: Context): String {
        // Reply cases are checked before the default cases because a joined user replying would
        // otherwise match the plain joined branch. With a null `isJoined`, no branch matches and
        // the hint is an empty string.
        return (when {
            isJoined == true && config is CommentEditorConfig.CreateReply -> {
                R.string.club_post_detail_comment_input_hint_reply
            }
            isJoined == true -> {
                R.string.club_post_detail_comment_input_hint_default
            }
            isJoined == false && config is CommentEditorConfig.CreateReply -> {
                R.string.club_post_detail_comment_input_hint_reply_not_joined
            }
            isJoined == false -> {
                R.string.club_post_detail_comment_input_hint_default_not_joined
            }
            else -> null
        })
            ?.let { resId -> context.getString(resId) }
            ?: ""
    }
    /**
     * Requires the draft to differ from its starting data and to pass `isValid()`; an unchanged
     * edit of an existing comment therefore cannot be submitted.
     */
    val isSubmitCommentButtonEnabled = !isLoading
            && config != null
            && initialData != editingData
            && editingData?.isValid() == true
    val isEditorStatusLayoutVisible = config is CommentEditorConfig.CreateReply
            || config is CommentEditorConfig.Edit
    /**
     * Both reply kinds use the same string, filled with the nickname of the comment or reply being
     * answered. Configs other than reply or edit, including null, give an empty string.
     */
    fun buildEditorStatusDescription(context: Context): String {
        return (when (config) {
            is CommentEditorConfig.CreateReply.OnComment -> {
                context.getString(
                    R.string.club_post_detail_comment_editor_status_description_reply,
                    config.targetComment.author.nickname,
                )
            }
            is CommentEditorConfig.CreateReply.OnReply -> {
                context.getString(
                    R.string.club_post_detail_comment_editor_status_description_reply,
                    config.targetReply.author.nickname,
                )
            }
            is CommentEditorConfig.Edit -> {
                context.getString(R.string.club_post_detail_comment_editor_status_description_edit)
            }
            else -> ""
        })
    }
    val isCloseEditorButtonEnabled = !isLoading
    val isAddCommentMediaButtonEnabled = !isLoading
            && editingData?.hasAttachment == false
    val isCommentMediaPreviewVisible = editingData?.media != null
    val isCommentMediaDeleteButtonEnabled = !isLoading
            && editingData?.media != null
    val isCommentStickerPreviewVisible = editingData?.sticker != null
    val isCommentStickerDeleteButtonEnabled = !isLoading
            && editingData?.sticker != null
    /**
     * Capture is allowed only when the post is known not to be a subscription post; while the post
     * is unloaded (null), capture stays off.
     */
    val isScreenCaptureEnabled = isSubscriptionPost == false
    /**
     * IME and STICKER reserve the same height, so switching between the keyboard and the sticker
     * list does not resize the area behind the editor.
     */
    val imeBackgroundHeight = when (inputMode) {
        ClubPostDetailCommentEditorInputMode.NONE -> {
            0
        }
        ClubPostDetailCommentEditorInputMode.IME -> {
            validImeHeight
        }
        ClubPostDetailCommentEditorInputMode.STICKER -> {
            validImeHeight
        }
    }
    val isStickerListVisible = inputMode == ClubPostDetailCommentEditorInputMode.STICKER

    // for toolbar
    fun buildToolbarTitle(context: Context): String = when (target.from) {
        ClubPostDetailFrom.ClubHiddenPostList -> {
            context.getString(R.string.club_post_detail_toolbar_title_hidden_post)
        }
        else -> {
            clubInfo?.name ?: ""
        }
    }

    // for download
    fun copyDownloadRequestOnProgressFileIdsAndAdd(fileId: String): Set<String> {
        // Returns a new set for use in copy. Adding an id already in progress leaves the contents
        // unchanged.
        return downloadRequestOnProgressFileIds.toMutableSet()
            .apply { add(fileId) }
            .toSet()
    }

    // for download
    fun copyDownloadRequestOnProgressFileIdsAndRemove(fileId: String): Set<String> {
        // Removing an id that is not in the set returns an equal copy.
        return downloadRequestOnProgressFileIds.toMutableSet()
            .apply { remove(fileId) }
            .toSet()
    }

    // for options
    fun getOptions(): List<PostOptions> {
        // Options appear in a fixed order: Edit, Delete, then Hide or Unhide. The list is empty
        // when the post is not Valid.
        val options = mutableListOf<PostOptions>()
        if (postItem is ClubPostDetailPostItem.Valid) {
            if (isAuthor == true) {
                options.add(PostOptions.Edit.create())
            }
            if (postPermissions?.isDeleteGranted == true) {
                options.add(PostOptions.Delete.create())
            }
            if (postPermissions?.isHideGranted == true) {
                // Hide permission produces a toggle: Unhide for a post that is already hidden,
                // Hide otherwise.
                val property = if (postItem.post.meta.isHidden) {
                    PostOptions.Unhide.create()
                } else {
                    PostOptions.Hide.create()
                }
                options.add(property)
            }
        }
        return options
    }

    // for ime
    fun calcValidImeHeight(currentImeHeight: Int): Int {
        // A positive measured height wins; zero or negative falls back to the stored
        // `validImeHeight`. For example, 700 returns 700, while 0 returns the 281dp pixel default
        // or the last stored value.
        return validImeHeight.takeIf { currentImeHeight <= 0 } ?: currentImeHeight
    }
}
