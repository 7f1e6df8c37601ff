package co.meldalix.android.ui.club.post

import android.app.Application
import android.net.Uri
import android.view.View
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import co.meldalix.android.R
import co.meldalix.android.conf.VlumUrl
import co.meldalix.android.repo.BridgeRepository
import co.meldalix.android.repo.ClubRepository
import co.meldalix.android.repo.CommentRepository
import co.meldalix.android.repo.EventRepository
import co.meldalix.android.repo.LikeRepository
import co.meldalix.android.repo.PostRepository
import co.meldalix.android.repo.StickerRepository
import co.meldalix.android.repo.TooltipRepository
import co.meldalix.android.repo.UserRepository
import co.meldalix.android.ui.model.ConfigurableMedia
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.Image
import co.meldalix.android.ui.model.Media
import co.meldalix.android.ui.model.analytics.post.ClickCommentAddMediaAnalyticsData
import co.meldalix.android.ui.model.analytics.post.ClickPostAttachmentDownloadAnalyticsData
import co.meldalix.android.ui.model.analytics.post.ClickPostLinkAnalyticsData
import co.meldalix.android.ui.model.analytics.sticker.OpenStickerPanelAnalyticsData
import co.meldalix.android.ui.model.analytics.sticker.SelectStickerAnalyticsData
import co.meldalix.android.ui.model.analytics.subscription.EnterSubscriptionAnalyticsData
import co.meldalix.android.ui.model.analytics.subscription.EnterSubscriptionByStickerAnalyticsData
import co.meldalix.android.ui.model.club.ClubMember
import co.meldalix.android.ui.model.club.comment.ClubPostComment
import co.meldalix.android.ui.model.club.comment.ClubPostCommentListItem
import co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem
import co.meldalix.android.ui.model.club.comment.CommentEditingData
import co.meldalix.android.ui.model.club.comment.CommentEditorConfig
import co.meldalix.android.ui.model.club.comment.CommentListTarget
import co.meldalix.android.ui.model.club.comment.CreatePostCommentReplyResult
import co.meldalix.android.ui.model.club.comment.CreatePostCommentResult
import co.meldalix.android.ui.model.club.comment.UpdatePostCommentResult
import co.meldalix.android.ui.model.club.editor.EditorConfig
import co.meldalix.android.ui.model.club.join.ClubJoinDialogData
import co.meldalix.android.ui.model.club.join.ClubJoinStatus
import co.meldalix.android.ui.model.club.post.ClubPostDetailActionItem
import co.meldalix.android.ui.model.club.post.ClubPostDetailHeaderItem
import co.meldalix.android.ui.model.club.post.GetPostResult
import co.meldalix.android.ui.model.club.post.attachment.GetPostAttachmentDownloadUrlResult
import co.meldalix.android.ui.model.club.post.config.ClubPostHideDialogConfig
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailCommentEditorInputMode
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailPostItem
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailStickerListUiIntentListener
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailUiIntentListener
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailUiState
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailUiStateEvent
import co.meldalix.android.ui.model.club.post.imageViewer.ClubPostImageViewerConfig
import co.meldalix.android.ui.model.club.post.imageViewer.ClubPostImageViewerTarget
import co.meldalix.android.ui.model.event.VlumEvent
import co.meldalix.android.ui.model.event.VlumEventDestination
import co.meldalix.android.ui.model.sticker.StickerGroup
import co.meldalix.android.ui.model.sticker.StickerGroupTabTarget
import co.meldalix.android.ui.model.sticker.StickerPackListData
import co.meldalix.android.ui.model.sticker.StickerPackListItem
import co.meldalix.android.ui.model.sticker.StickerSubscriptionDialogData
import co.meldalix.android.ui.model.sticker.StickerUnlockState
import co.meldalix.android.ui.model.tooltip.TooltipType
import co.meldalix.android.utils.common.DimensionUtil
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import co.meldalix.android.utils.common.media.selector.imageSelectCropper.DlImageSelectCropperResult
import co.meldalix.android.utils.common.media.selector.mediaMultiSelector.DlMediaMultiSelectorResult
import co.meldalix.android.utils.eventAnalytics.getMixpanel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ClubPostDetailViewModel(
    private val app: Application,
    private val target: ClubPostDetailTarget,
    private val userRepo: UserRepository,
    private val clubRepo: ClubRepository,
    private val postRepo: PostRepository,
    private val commentRepo: CommentRepository,
    private val likeRepo: LikeRepository,
    private val eventRepo: EventRepository,
    private val bridgeRepo: BridgeRepository,
    private val tooltipRepo: TooltipRepository,
    private val stickerRepo: StickerRepository,
) : AndroidViewModel(app), ClubPostDetailUiIntentListener, ClubPostDetailStickerListUiIntentListener {

    private val postId = target.postId
    private val emptyEditor = ClubPostDetailUiState(
        target = target,
        config = CommentEditorConfig.Create(postId),
        initialData = CommentEditingData(),
        editingData = CommentEditingData(),
    )
    private val _uiState = MutableStateFlow(emptyEditor)
    private val meFlow = userRepo.getMeFlow(viewModelScope)
    private val clubIdFlow = _uiState.map { it.clubId }.filterNotNull().distinctUntilChanged()
    private val commentList = commentRepo.getClubPostCommentList(
        app, viewModelScope,
        when (target) {
            is ClubPostDetailTarget.Post -> CommentListTarget.Post(postId)
            is ClubPostDetailTarget.Comment -> CommentListTarget.Comment(postId, target.commentId)
            is ClubPostDetailTarget.Reply -> CommentListTarget.Reply(postId, target.commentId, target.replyId)
        }
    )

    val uiState: StateFlow<ClubPostDetailUiState> = combine(
        _uiState,
        meFlow,
        clubIdFlow.flatMapLatest { clubRepo.getClubJoinStatusFlow(it) }.onStart<ClubJoinStatus?> { emit(null) },
        commentList.loadingStateFlow,
    ) { state, me, joinStatus, listingState ->
        state.copy(me = me, clubJoinStatus = joinStatus, commentListingState = listingState)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyEditor)

    val commentInputBinding = MutableLiveData("")

    private val _uiStateEvent = Channel<ClubPostDetailUiStateEvent>(Channel.UNLIMITED)
    val uiStateEvent: Flow<ClubPostDetailUiStateEvent> = _uiStateEvent.receiveAsFlow()

    private val _uiStateMessageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    val uiStateMessageEvent: StateFlow<DefaultUiStateMessageEvent?> = _uiStateMessageEvent.asStateFlow()

    val eventFlow: Flow<VlumEvent> = eventRepo.eventFlow.filter {
        it.destination == VlumEventDestination.PostDetail(postId) || it is VlumEvent.PostDetailCommentDeleted ||
            (it is VlumEvent.PostDetailPostUpdated && it.post.postId == postId) ||
            (it is VlumEvent.PostDetailPostHidden && it.post.postId == postId) ||
            (it is VlumEvent.PostDetailPostUnhidden && it.post.postId == postId)
    }

    val maskedItemFlow = uiState.map { it.maskedItem }.distinctUntilChanged()
    val articleBlockItemsFlow = uiState.map { it.articleBlockItems }.distinctUntilChanged()
    val attachmentItemsFlow = uiState.map { it.attachmentItems }.distinctUntilChanged()
    val actionItemFlow = uiState.map { it.actionItem }.distinctUntilChanged()
    val postHeaderItemFlow = uiState.map { state ->
        (state.postItem as? ClubPostDetailPostItem.Valid)?.let { ClubPostDetailHeaderItem(it.post.meta) }
    }.distinctUntilChanged()
    val commentItemsFlow: StateFlow<List<ClubPostDetailCommentListItem>> = combine(
        commentList.listFlow, meFlow, uiState
    ) { list, me, state ->
        if (me == null || state.isContentMasked != false) return@combine emptyList()
        list.flatMap { item ->
            when (item) {
                is ClubPostCommentListItem.LoadPrev -> listOf(ClubPostDetailCommentListItem.LoadPrev(item.state, item.isLoadOnScrollEnabled))
                is ClubPostCommentListItem.LoadNext -> listOf(ClubPostDetailCommentListItem.LoadNext(item.state, item.isLoadOnScrollEnabled))
                is ClubPostCommentListItem.Empty -> listOf(ClubPostDetailCommentListItem.Empty)
                is ClubPostCommentListItem.Comment -> listOf(ClubPostDetailCommentListItem.Comment(item.comment, me, state.clubOwner)) +
                    item.comment.replies.mapIndexed { i, reply -> ClubPostDetailCommentListItem.Reply(reply, me, state.clubOwner, i == 0) }
            }
        }
    }.distinctUntilChanged().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val isLoadOnScrollEnabled = commentList.isLoadOnScrollEnabledFlow
    val commentMediaFlow = uiState.map { it.editingData?.media }.distinctUntilChanged()
    val commentStickerFlow = uiState.map { it.editingData?.sticker }.distinctUntilChanged()
    val isScreenCaptureEnabled = uiState.map { it.isScreenCaptureEnabled }.distinctUntilChanged()
    val viewClubPostAnalyticsDataFlow = uiState.map { it.viewClubPostAnalyticsData }.filterNotNull()
    val stickerGroupTabTargetsFlow = clubIdFlow.flatMapLatest { stickerRepo.getStickersFlow(viewModelScope, it) }
        .map { stickers -> stickers.toStickerGroupTabList().map { StickerGroupTabTarget(it, target) } }

    private var loadPostJob: Job? = null
    private var isViewedCountJob: Job? = null

    init {
        commentInputBinding.asFlow().onEach { text ->
            _uiState.update { it.copy(editingData = (it.editingData ?: CommentEditingData()).copy(content = text ?: "")) }
        }.launchIn(viewModelScope)
        loadPost()
        if (target !is ClubPostDetailTarget.Post) viewModelScope.launch {
            val id = (target as? ClubPostDetailTarget.Reply)?.replyId ?: (target as ClubPostDetailTarget.Comment).commentId
            commentItemsFlow.first { items -> items.any { it.commentId() == id } }
            sendEvent(ClubPostDetailUiStateEvent.ScrollToCommentById(id))
        }
    }

    fun getStickerPackListDataFlow(stickerGroup: StickerGroup): Flow<StickerPackListData> = combine(
        clubIdFlow.flatMapLatest { stickerRepo.getStickerGroupDataFlow(viewModelScope, it, stickerGroup) },
        uiState
    ) { data, state ->
        StickerPackListData(data?.toStickerPackList(state.isSubscriptionUiVisible) ?: emptyList(), state.stickerListSpanCount)
    }.distinctUntilChanged()

    private fun sendEvent(event: ClubPostDetailUiStateEvent) {
        _uiStateEvent.trySend(event)
    }

    fun setMessageEventHandled() {
        _uiStateMessageEvent.value = null
    }

    private fun showErrorMessage(message: String? = null) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Error(message)
    }

    fun setEventHandled(event: VlumEvent) {
        eventRepo.setEventHandled(event)
    }

    fun showClubJoinedMessage() {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Info(app.getString(R.string.club_join_result_joined_snack_bar_desc))
    }

    private fun loadPost() {
        loadPostJob?.cancel()
        loadPostJob = viewModelScope.dlLaunch(Dispatchers.IO) {
            try {
                _uiState.update { it.copy(isLoadDataOnProgress = true) }
                when (val result = postRepo.getPost(postId)) {
                    is GetPostResult.Valid -> {
                        _uiState.update {
                            it.copy(
                                postItem = ClubPostDetailPostItem.Valid(result.post),
                                postPermissions = result.postPermissions,
                                clubInfo = result.clubInfo,
                                clubOwner = result.clubOwner,
                            )
                        }
                        clubRepo.getClubJoinStatus(result.clubInfo.clubId)
                    }
                    is GetPostResult.Invalid -> _uiState.update { it.copy(postItem = ClubPostDetailPostItem.Invalid) }
                    is GetPostResult.Failed -> showErrorMessage(result.description)
                }
            } catch (e: Exception) {
                DlLog.e(TAG, "loadPost failed", e)
                DlSentry.capture(e)
                showErrorMessage()
            } finally {
                _uiState.update { it.copy(isLoadDataOnProgress = false) }
            }
        }
    }

    fun refreshPost() = loadPost()

    fun refreshAll() {
        loadPost()
        commentList.refresh()
    }

    fun startIsViewedCountTimer() {
        isViewedCountJob?.cancel()
        isViewedCountJob = viewModelScope.dlLaunch(Dispatchers.IO) {
            delay(VIEWED_COUNT_DELAY_MILLIS)
            postRepo.setPostViewed(postId)
        }
    }

    private fun ifClubJoined(callback: () -> Unit) {
        when (uiState.value.isJoined) {
            true -> callback()
            false -> showClubJoinDialog()
            else -> {}
        }
    }

    private fun updatePostMeta(post: (ClubPostDetailPostItem.Valid) -> ClubPostDetailPostItem.Valid) {
        _uiState.update { state -> (state.postItem as? ClubPostDetailPostItem.Valid)?.let { state.copy(postItem = post(it)) } ?: state }
    }

    // post
    fun togglePostLike(item: ClubPostDetailActionItem) = ifClubJoined {
        val isLiked = !item.post.isLiked
        val isOwnerLiked = if (uiState.value.isOwner == true) isLiked else item.post.isOwnerLiked
        val meta = item.post.copy(isLiked = isLiked, isOwnerLiked = isOwnerLiked, likeCount = item.post.likeCount + if (isLiked) 1 else -1)
        updatePostMeta { it.copy(post = it.post.copy(meta = meta)) }
        likeRepo.requestLikePost(viewModelScope, postId, isLiked)
    }

    fun showOptions() = sendEvent(ClubPostDetailUiStateEvent.ShowOptions(uiState.value.getOptions()))

    fun editPost() {
        val clubId = uiState.value.clubId ?: return
        sendEvent(ClubPostDetailUiStateEvent.GoToEditor(EditorConfig.Edit(clubId, postId)))
    }

    fun showPostDeleteDialog() = sendEvent(ClubPostDetailUiStateEvent.ShowPostDeleteDialog(postId))

    fun showPostHideDialog() = sendEvent(ClubPostDetailUiStateEvent.ShowPostHideDialog(ClubPostHideDialogConfig.Hide(postId)))

    fun showPostUnhideDialog() = sendEvent(ClubPostDetailUiStateEvent.ShowPostHideDialog(ClubPostHideDialogConfig.Unhide(postId)))

    fun share() {
        sendEvent(ClubPostDetailUiStateEvent.Share(uiState.value.shareUrl ?: return))
    }

    fun openLink(url: String) {
        uiState.value.clubId?.let { getMixpanel().track(app, ClickPostLinkAnalyticsData(it, postId, url).toMixpanelEvent()) }
        sendEvent(ClubPostDetailUiStateEvent.OpenLinkWithBrowser(url))
    }

    private fun imageViewerConfig() = ClubPostImageViewerConfig(uiState.value.isScreenCaptureEnabled)

    fun onMediaClicked(image: Image) =
        sendEvent(ClubPostDetailUiStateEvent.OpenImageViewer(ClubPostImageViewerTarget.Image(image, imageViewerConfig())))

    fun onMediaClicked(media: Media) =
        sendEvent(ClubPostDetailUiStateEvent.OpenImageViewer(ClubPostImageViewerTarget.Media(media, imageViewerConfig())))

    fun downloadAttachment(fileId: String) {
        getMixpanel().track(app, ClickPostAttachmentDownloadAnalyticsData(postId, fileId).toMixpanelEvent())
        viewModelScope.dlLaunch(Dispatchers.IO) {
            try {
                _uiState.update { it.copy(downloadRequestOnProgressFileIds = it.copyDownloadRequestOnProgressFileIdsAndAdd(fileId)) }
                when (val result = postRepo.getPostAttachmentDownloadUrl(postId, fileId)) {
                    is GetPostAttachmentDownloadUrlResult.Success ->
                        sendEvent(ClubPostDetailUiStateEvent.DownloadFile(Uri.parse(result.url.downloadUrl)))
                    is GetPostAttachmentDownloadUrlResult.Failed -> showErrorMessage(result.description)
                }
            } catch (e: Exception) {
                DlLog.e(TAG, "downloadAttachment failed", e)
                DlSentry.capture(e)
                showErrorMessage()
            } finally {
                _uiState.update { it.copy(downloadRequestOnProgressFileIds = it.copyDownloadRequestOnProgressFileIdsAndRemove(fileId)) }
            }
        }
    }

    fun goToMemberProfile(member: ClubMember) = sendEvent(ClubPostDetailUiStateEvent.GoToMemberProfile(member.clubMemberId))

    fun showChipTooltip(text: String, anchor: View) = sendEvent(ClubPostDetailUiStateEvent.ShowChipTooltip(text, anchor))

    override fun openSubscription() {
        val clubId = uiState.value.clubId ?: return
        getMixpanel().track(app, EnterSubscriptionAnalyticsData(clubId).toMixpanelEvent())
        openSubscriptionWithBridge(clubId)
    }

    override fun openSubscriptionFromStickerSubscriptionDialog(clubId: String, stickerId: String) {
        getMixpanel().track(app, EnterSubscriptionByStickerAnalyticsData(clubId, stickerId).toMixpanelEvent())
        openSubscriptionWithBridge(clubId)
    }

    private fun openSubscriptionWithBridge(clubId: String) {
        val path = VlumUrl.buildSubscriptionPath(clubId, VlumUrl.buildClubPostDeeplink(clubId, postId))
        sendEvent(ClubPostDetailUiStateEvent.OpenLinkWithCustomTab(bridgeRepo.buildBridgeUriOrNull(path) ?: return))
    }

    override fun quit() = sendEvent(ClubPostDetailUiStateEvent.Quit)

    fun onBackInvoked() {
        val state = uiState.value
        when {
            state.inputMode == ClubPostDetailCommentEditorInputMode.STICKER ->
                _uiState.update { it.copy(inputMode = ClubPostDetailCommentEditorInputMode.NONE) }
            state.isEditorStatusLayoutVisible -> onCloseEditorButtonClick()
            else -> quit()
        }
    }

    override fun showClubJoinDialog() {
        showClubJoinDialog(uiState.value.clubId ?: return)
    }

    override fun showClubJoinDialog(clubId: String) = sendEvent(ClubPostDetailUiStateEvent.ShowClubJoinDialog(ClubJoinDialogData(clubId)))

    override fun openApplicationSettings() = sendEvent(ClubPostDetailUiStateEvent.OpenApplicationSettings)

    // comments
    fun loadPrevComments() = commentList.loadPrev()

    fun loadNextComments() = commentList.loadNext()

    fun loadPrevCommentsOnClick() = commentList.loadPrev(isForced = true)

    fun loadNextCommentsOnClick() = commentList.loadNext(isForced = true)

    fun deleteComment(comment: ClubPostComment) = commentList.delete(comment)

    fun toggleCommentLike(item: ClubPostDetailCommentListItem.Comment) = ifClubJoined {
        viewModelScope.dlLaunch(Dispatchers.IO) {
            commentList.toggleLike(item.comment, !item.isLiked)?.let { likeRepo.requestLikeComment(viewModelScope, it.id, it.isLiked) }
        }
    }

    fun toggleReplyLike(item: ClubPostDetailCommentListItem.Reply) = ifClubJoined {
        viewModelScope.dlLaunch(Dispatchers.IO) {
            commentList.toggleLike(item.reply, !item.isLiked)?.let { likeRepo.requestLikeComment(viewModelScope, it.id, it.isLiked) }
        }
    }

    fun onClickPostCommentCountLayout() = ifClubJoined { sendEvent(ClubPostDetailUiStateEvent.FocusCommentInputAndShowIme) }

    fun showPostCommentOptions(item: ClubPostDetailCommentListItem.Comment) = sendEvent(ClubPostDetailUiStateEvent.ShowCommentOptions(item.comment))

    fun showPostCommentReplyOptions(item: ClubPostDetailCommentListItem.Reply) = sendEvent(ClubPostDetailUiStateEvent.ShowCommentOptions(item.reply))

    fun showPostCommentDeleteDialog(commentId: String) = sendEvent(ClubPostDetailUiStateEvent.ShowPostCommentDeleteDialog(commentId))

    private fun openEditor(config: CommentEditorConfig, data: CommentEditingData) {
        _uiState.update { it.copy(config = config, initialData = data, editingData = data) }
        commentInputBinding.postValue(data.content)
        sendEvent(ClubPostDetailUiStateEvent.FocusCommentInputAndShowIme)
    }

    fun enableCreateCommentReplyEditor(comment: ClubPostComment.Comment) = ifClubJoined {
        openEditor(CommentEditorConfig.CreateReply.OnComment(postId, comment.id, comment), CommentEditingData())
    }

    fun enableCreateCommentReplyEditor(reply: ClubPostComment.Reply) = ifClubJoined {
        openEditor(CommentEditorConfig.CreateReply.OnReply(postId, reply.parentCommentId, reply.id, reply), CommentEditingData())
    }

    fun enableEditCommentEditor(comment: ClubPostComment) =
        openEditor(CommentEditorConfig.Edit(postId, comment.id), CommentEditingData(comment.content, comment.media?.toConfigurableMedia(), comment.sticker))

    override fun onCloseEditorButtonClick() {
        _uiState.update { it.copy(config = emptyEditor.config, initialData = emptyEditor.initialData, editingData = emptyEditor.editingData) }
        commentInputBinding.postValue("")
        sendEvent(ClubPostDetailUiStateEvent.ClearFocusCommentInputAndHideIme)
    }

    fun commentInputOnFocus() {
        if (uiState.value.inputMode == ClubPostDetailCommentEditorInputMode.STICKER) {
            _uiState.update { it.copy(inputMode = ClubPostDetailCommentEditorInputMode.IME) }
        }
    }

    override fun submitComment() {
        val state = uiState.value
        val config = state.config ?: return
        val data = state.editingData ?: return
        if (!state.isSubmitCommentButtonEnabled) return
        viewModelScope.dlLaunch(Dispatchers.IO) {
            try {
                _uiState.update { it.copy(isSubmitCommentOnProgress = true) }
                val description = when (config) {
                    is CommentEditorConfig.Create -> when (val r = commentRepo.createComment(app, config.postId, data)) {
                        is CreatePostCommentResult.Succeeded -> commentList.insert(r.comment).let { null }
                        is CreatePostCommentResult.Failed -> r.description ?: ""
                    }
                    is CommentEditorConfig.CreateReply -> when (val r = commentRepo.createCommentReply(
                        app, config.postId, config.parentCommentId,
                        (config as? CommentEditorConfig.CreateReply.OnReply)?.mentionedCommentId ?: config.parentCommentId, data
                    )) {
                        is CreatePostCommentReplyResult.Succeeded -> commentList.listFlow.value
                            .filterIsInstance<ClubPostCommentListItem.Comment>().find { it.id == r.reply.parentCommentId }
                            ?.let { commentList.update(it.comment.copy(replies = it.comment.replies + r.reply)) }.let { null }
                        is CreatePostCommentReplyResult.Failed -> r.description ?: ""
                    }
                    is CommentEditorConfig.Edit -> when (val r = commentRepo.updateComment(app, config.commentId, state.initialData ?: CommentEditingData(), data)) {
                        is UpdatePostCommentResult.Succeeded -> commentList.update(r.comment).let { null }
                        is UpdatePostCommentResult.Failed -> r.description ?: ""
                    }
                }
                if (description == null) onCloseEditorButtonClick() else showErrorMessage(description.ifEmpty { null })
            } catch (e: Exception) {
                DlLog.e(TAG, "submitComment failed", e)
                DlSentry.capture(e)
                showErrorMessage()
            } finally {
                _uiState.update { it.copy(isSubmitCommentOnProgress = false) }
            }
        }
    }

    override fun onCommentMediaAddButtonClick() = ifClubJoined {
        getMixpanel().track(app, ClickCommentAddMediaAnalyticsData(postId).toMixpanelEvent())
        sendEvent(ClubPostDetailUiStateEvent.ShowMediaAddOptionsDialog)
    }

    private fun setCommentMedia(media: ConfigurableMedia?) =
        _uiState.update { it.copy(editingData = (it.editingData ?: CommentEditingData()).copy(media = media)) }

    override fun onCommentMediaDeleteButtonClick() = setCommentMedia(null)

    override fun onCommentStickerDeleteButtonClick() =
        _uiState.update { it.copy(editingData = (it.editingData ?: CommentEditingData()).copy(sticker = null)) }

    override fun processImageSelectCropperResult(result: DlImageSelectCropperResult) {
        when (result) {
            is DlImageSelectCropperResult.Succeeded -> result.image?.let { setCommentMedia(ConfigurableMedia.Local(it.uri, it.size)) }
                ?: showErrorMessage(app.getString(R.string.image_selector_unsupported_media_type_desc))
            is DlImageSelectCropperResult.Cancelled -> DlLog.d(TAG, "imageSelectCropper cancelled")
            is DlImageSelectCropperResult.Failed -> {
                DlLog.e(TAG, "imageSelectCropper failed", result.exception)
                showErrorMessage()
            }
        }
    }

    override fun processMediaMultiSelectorResult(result: DlMediaMultiSelectorResult) {
        when (result) {
            is DlMediaMultiSelectorResult.Succeeded -> result.list.firstOrNull()?.let { setCommentMedia(ConfigurableMedia.Local(it.uri, it.size)) }
                ?: showErrorMessage(app.getString(R.string.image_selector_unsupported_media_type_desc))
            is DlMediaMultiSelectorResult.Cancelled -> DlLog.d(TAG, "mediaMultiSelector cancelled")
            is DlMediaMultiSelectorResult.Failed -> {
                DlLog.e(TAG, "mediaMultiSelector failed", result.exception)
                showErrorMessage()
            }
        }
    }

    // tooltips
    override fun checkTooltipVisibility() {
        viewModelScope.dlLaunch(Dispatchers.IO) {
            when {
                tooltipRepo.getTooltipVisibility(TooltipType.CommentAddMedia) -> sendEvent(ClubPostDetailUiStateEvent.ShowAddMediaTooltip)
                tooltipRepo.getTooltipVisibility(TooltipType.CommentAddSticker) -> sendEvent(ClubPostDetailUiStateEvent.ShowAddStickerTooltip)
            }
        }
    }

    override fun hideAddMediaTooltipAndCheckTooltipVisibility() {
        sendEvent(ClubPostDetailUiStateEvent.HideAddMediaTooltip)
        viewModelScope.dlLaunch(Dispatchers.IO) {
            tooltipRepo.setTooltipHidden(TooltipType.CommentAddMedia)
            checkTooltipVisibility()
        }
    }

    override fun hideAddStickerTooltip() {
        sendEvent(ClubPostDetailUiStateEvent.HideAddStickerTooltip)
        viewModelScope.dlLaunch(Dispatchers.IO) { tooltipRepo.setTooltipHidden(TooltipType.CommentAddSticker) }
    }

    // ime and stickers
    override fun updateImeInfo(isImeVisible: Boolean, imeHeight: Int) {
        _uiState.update {
            it.copy(
                currentImeHeight = imeHeight,
                validImeHeight = it.calcValidImeHeight(imeHeight),
                inputMode = when {
                    isImeVisible -> ClubPostDetailCommentEditorInputMode.IME
                    it.inputMode == ClubPostDetailCommentEditorInputMode.IME -> ClubPostDetailCommentEditorInputMode.NONE
                    else -> it.inputMode
                }
            )
        }
    }

    override fun toggleStickerListEnabled() = ifClubJoined {
        if (uiState.value.isStickerListVisible) {
            sendEvent(ClubPostDetailUiStateEvent.FocusCommentInputAndShowIme)
        } else {
            getMixpanel().track(app, OpenStickerPanelAnalyticsData(postId).toMixpanelEvent())
            _uiState.update { it.copy(inputMode = ClubPostDetailCommentEditorInputMode.STICKER) }
            sendEvent(ClubPostDetailUiStateEvent.ClearFocusCommentInputAndHideIme)
        }
    }

    override fun updateStickerListInfo(listWidth: Int) {
        val spanCount = (listWidth / DimensionUtil.dpToPx(STICKER_ITEM_WIDTH_DP)).toInt().coerceAtLeast(4)
        _uiState.update { it.copy(stickerListSpanCount = spanCount) }
    }

    override fun onStickerItemClick(item: StickerPackListItem.PackItem) {
        when (val unlockState = item.unlockState) {
            is StickerUnlockState.Unlocked -> {
                if (uiState.value.editingData?.isStickerUpdatable() == false) return
                getMixpanel().track(app, SelectStickerAnalyticsData(item.stickerId).toMixpanelEvent())
                _uiState.update { it.copy(editingData = (it.editingData ?: CommentEditingData()).copy(sticker = item.sticker)) }
            }
            is StickerUnlockState.Locked.ClubJoinNeeded -> showClubJoinDialog(unlockState.clubId)
            is StickerUnlockState.Locked.SubscriptionNeeded -> sendEvent(
                ClubPostDetailUiStateEvent.ShowStickerSubscriptionDialog(StickerSubscriptionDialogData(unlockState.clubId, item.stickerId))
            )
        }
    }

    class Factory(
        private val application: Application,
        savedStateRegistryOwner: SavedStateRegistryOwner,
        private val target: ClubPostDetailTarget,
        private val userRepository: UserRepository,
        private val clubRepository: ClubRepository,
        private val postRepository: PostRepository,
        private val commentRepository: CommentRepository,
        private val likeRepository: LikeRepository,
        private val eventRepository: EventRepository,
        private val bridgeRepository: BridgeRepository,
        private val tooltipRepository: TooltipRepository,
        private val stickerRepository: StickerRepository,
    ) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, null) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            ClubPostDetailViewModel(
                application, target, userRepository, clubRepository, postRepository, commentRepository,
                likeRepository, eventRepository, bridgeRepository, tooltipRepository, stickerRepository
            ) as T
    }

    companion object {
        private const val TAG = "ClubPostDetailVM"
        private const val VIEWED_COUNT_DELAY_MILLIS = 3_000L
        private const val STICKER_ITEM_WIDTH_DP = 80f
    }
}

internal fun ClubPostDetailCommentListItem.commentId(): String? = when (this) {
    is ClubPostDetailCommentListItem.Comment -> comment.id
    is ClubPostDetailCommentListItem.Reply -> reply.id
    else -> null
}
