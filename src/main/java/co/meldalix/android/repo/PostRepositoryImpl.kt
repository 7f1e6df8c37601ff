package co.meldalix.android.repo

import android.content.Context
import androidx.core.net.toUri
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.filter
import co.meldalix.android.appScope
import co.meldalix.android.data.api.VlumPostApi
import co.meldalix.android.data.api.model.ArticleBlockRequestPayload
import co.meldalix.android.data.api.model.CreatePostRequest
import co.meldalix.android.data.api.model.DeletePostRequest
import co.meldalix.android.data.api.model.FetchClubPostListing
import co.meldalix.android.data.api.model.HidePostRequest
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.SetPostViewedRequest
import co.meldalix.android.data.api.model.UnhidePostRequest
import co.meldalix.android.data.api.model.UpdatePostRequest
import co.meldalix.android.data.api.model.apiError.ApiError
import co.meldalix.android.data.state.EditorState
import co.meldalix.android.data.state.EventState
import co.meldalix.android.data.state.PostState
import co.meldalix.android.ui.model.UploadMediaAsMediaFileArticleBlockResult
import co.meldalix.android.ui.model.article.ArticleBlock
import co.meldalix.android.ui.model.club.ClubPostListItem
import co.meldalix.android.ui.model.club.SimpleRequestResult
import co.meldalix.android.ui.model.club.editor.EditingData
import co.meldalix.android.ui.model.club.editor.EditingDataTargetBoard
import co.meldalix.android.ui.model.club.home.ClubHomePostListTarget
import co.meldalix.android.ui.model.club.post.CreatePostResult
import co.meldalix.android.ui.model.club.post.GetPostResult
import co.meldalix.android.ui.model.club.post.PostSubmitProcessedMedia
import co.meldalix.android.ui.model.club.post.PostSubmitResult
import co.meldalix.android.ui.model.club.post.PostSubmitTask
import co.meldalix.android.ui.model.club.post.UpdatePostResult
import co.meldalix.android.ui.model.club.post.attachment.ClubPostAttachmentDownloadUrl
import co.meldalix.android.ui.model.club.post.attachment.GetPostAttachmentDownloadUrlResult
import co.meldalix.android.ui.model.club.post.config.HidePostResult
import co.meldalix.android.ui.model.club.post.config.UnhidePostResult
import co.meldalix.android.ui.model.club.post.delete.DeletePostResult
import co.meldalix.android.utils.VlumFile
import co.meldalix.android.utils.common.DimensionUtil
import co.meldalix.android.utils.common.FileUtil
import co.meldalix.android.utils.common.SizeUtil
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.extension.getMediaType
import co.meldalix.android.utils.common.extension.isAvif
import co.meldalix.android.utils.common.extension.isGif
import co.meldalix.android.utils.common.extension.isWebp
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.media.DlGlide
import co.meldalix.android.utils.common.paging.PagingDataLoadingState
import co.meldalix.android.utils.common.paging.VlumListing
import co.meldalix.android.utils.common.paging.VlumPagingSource
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import okhttp3.MediaType.Companion.toMediaType

/**
 * Implements PostRepository over VlumPostApi. Network results are mapped to UI result types, so
 * callers never see NetworkResponse. Submit progress and results are published through PostState.
 */
class PostRepositoryImpl(
    private val api: VlumPostApi,
    private val postState: PostState,
    private val editorState: EditorState,
    private val eventState: EventState,
    private val uploadRepo: UploadRepository
) : PostRepository {
    override suspend fun getPost(postId: String): GetPostResult {
        val result = when (val res = api.fetchClubPost(postId)) {
            is NetworkResponse.Success -> {
                GetPostResult.Valid(
                    meta = res.body.toClubPostMeta(),
                    post = res.body.toClubPost(),
                    postPermissions = res.body.toClubPostPermission(),
                    clubInfo = res.body.toClub(),
                    clubOwner = res.body.toClubOwner()
                )
            }
            is NetworkResponse.ApiError -> {
                // A client error marks the post as Invalid. Other API errors are Failed and may
                // succeed on a retry.
                if (res.isClientError) {
                    GetPostResult.Invalid(message = res.body.desc)
                } else {
                    GetPostResult.Failed(message = res.body.desc)
                }
            }
            else -> {
                // Non-API failures carry no message.
                GetPostResult.Failed()
            }
        }
        DlLog.i(TAG, "fetchPost, result: $result")
        return result
    }

    override fun getClubPostListing(
        defaultScope: CoroutineScope,
        target: ClubHomePostListTarget
    ): VlumListing<ClubPostListItem> {
        // Both targets share the cursor type, so one fetch lambda serves either listing. Default
        // also passes the author filter.
        val fetchApi: suspend (String?) -> NetworkResponse<FetchClubPostListing, ApiError> = when (target) {
            is ClubHomePostListTarget.Default ->
                { lastItemId -> api.fetchDefaultClubPosts(target.clubId, target.filter.authorClubMemberId, lastItemId) }
            is ClubHomePostListTarget.Subscription ->
                { lastItemId -> api.fetchSubscriptionClubPosts(target.clubId, lastItemId) }
        }

        val pagingStateFlow = MutableStateFlow<PagingDataLoadingState>(PagingDataLoadingState.Init)
        val fetch: suspend (String?) -> PagingSource.LoadResult<String, ClubPostListItem> = { lastItemId ->
            pagingStateFlow.value = PagingDataLoadingState.Loading
            when (val res = fetchApi(lastItemId)) {
                is NetworkResponse.Success -> {
                    pagingStateFlow.value = PagingDataLoadingState.Loaded
                    // Paging only goes forward; prevKey is always null. The server cursor becomes
                    // nextKey, and a null cursor ends the list.
                    PagingSource.LoadResult.Page(
                        data = res.body.toClubPostListItems(),
                        prevKey = null,
                        nextKey = res.body.nextCursor
                    )
                }
                else -> {
                    // Every non-success response, API error or otherwise, is reported the same
                    // way. The cause is not kept.
                    pagingStateFlow.value = PagingDataLoadingState.Failed
                    PagingSource.LoadResult.Error(IllegalStateException("fetch failed"))
                }
            }
        }

        // Items removed locally are hidden from the paged data until the next refresh
        val removedItemsStateFlow = MutableStateFlow<List<ClubPostListItem>>(listOf())
        // Holds the most recent source built by the factory, so refresh always invalidates the
        // live one. It stays null until the pager first collects; a refresh before that only
        // clears the removed list.
        var pagingSource: VlumPagingSource<ClubPostListItem>? = null

        // Fetches 15 items per page.
        val pagingConfig = PagingConfig(15)
        val pagingFlow = Pager(pagingConfig, pagingSourceFactory = {
            VlumPagingSource(fetch).also { pagingSource = it }
        })
            .flow
            .cachedIn(defaultScope)

        // Locally removed items are filtered out by equality on every emission, including
        // re-emissions of the cached data, so they stay hidden without a refetch.
        val pagingDataFlow = pagingFlow.combine(
            removedItemsStateFlow
        ) { pagingData, removedItems ->
            pagingData.filter { it !in removedItems }
        }

        return VlumListing(
            pagingDataFlow,
            pagingStateFlow,
            {
                // Invalidating creates a new source that loads from the first page. The removed
                // list is cleared too, so items deleted on the server simply no longer arrive,
                // while restored ones show again.
                pagingSource?.invalidate()
                removedItemsStateFlow.value = listOf()
            },
            { item: ClubPostListItem ->
                removedItemsStateFlow.value = removedItemsStateFlow.value + item
            }
        )
    }

    private suspend fun createPost(clubId: String, data: EditingData): CreatePostResult {
        val postTitle = data.title
        val postBlocks = data.blocks
            .map { ArticleBlockRequestPayload.fromArticleBlock(it) }
        // Notice only applies to the Default board. A Subscription target is never a notice.
        val toNotice = data.targetBoard is EditingDataTargetBoard.Default &&
            data.targetBoard.isNotice
        // Any other board type sends both flags as false.
        val toSubscription = data.targetBoard is EditingDataTargetBoard.Subscription

        val req = CreatePostRequest(
            title = postTitle,
            blocks = postBlocks,
            clubId = clubId,
            isNotice = toNotice,
            isSubscriptionPost = toSubscription
        )
        val result = when (val res = api.createPost(req)) {
            is NetworkResponse.Success -> {
                CreatePostResult.Success(postId = res.body.id)
            }
            is NetworkResponse.ApiError -> {
                CreatePostResult.Failed(message = res.body.desc)
            }
            else -> {
                CreatePostResult.Failed()
            }
        }
        DlLog.d(TAG, "createPost, result: $result")
        return result
    }

    private suspend fun updatePost(postId: String, data: EditingData): UpdatePostResult {
        val postTitle = data.title
        val postBlocks = data.blocks.map { ArticleBlockRequestPayload.fromArticleBlock(it) }
        // The board flags follow the same rule as createPost.
        val toNotice = data.targetBoard is EditingDataTargetBoard.Default &&
            data.targetBoard.isNotice
        val toSubscription = data.targetBoard is EditingDataTargetBoard.Subscription

        val req = UpdatePostRequest(
            id = postId,
            title = postTitle,
            blocks = postBlocks,
            isNotice = toNotice,
            isSubscriptionPost = toSubscription
        )
        val result = when (val res = api.updatePost(req)) {
            is NetworkResponse.Success -> {
                // The returned post comes from the server response, so it reflects the server's
                // stored state.
                UpdatePostResult.Success(res.body.toClubPost())
            }
            is NetworkResponse.ApiError -> {
                UpdatePostResult.Failed(message = res.body.desc)
            }
            else -> {
                UpdatePostResult.Failed()
            }
        }
        DlLog.d(TAG, "updatePost, result: $result")
        return result
    }

    override val postSubmitTasksFlow: StateFlow<Map<String, PostSubmitTask>>
        get() = postState.postSubmitTasksFlow

    private suspend fun processLocalMediaFileArticleBlocks(
        context: Context,
        mediaFileLocalBlocks: List<ArticleBlock.Local.MediaFile>
    ): List<PostSubmitProcessedMedia> {
        return mediaFileLocalBlocks.map { block ->
            val mediaType = block.uri.getMediaType(context)
            val isGif = mediaType?.isGif() == true
            val isWebp = mediaType?.isWebp() == true
            val isAvif = mediaType?.isAvif() == true
            // GIF, WebP and AVIF are uploaded as they are, with no re-encoding or resizing. A null
            // media type falls through to the JPEG path.
            if (isGif || isWebp || isAvif) {
                PostSubmitProcessedMedia(
                    localId = block.localId,
                    uri = block.uri,
                    mediaType = mediaType,
                    size = block.size
                )
            } else {
                // Resize the media to 3840px
                val maxSize = SizeUtil.square(3840)
                // The size returned by calcCapSize is the one recorded for the upload, not the
                // block's original size.
                val size = DimensionUtil.calcCapSize(block.size, maxSize)
                // A null bitmap throws. That ends the whole submission before any upload, and no
                // postSubmitResult is set by this code.
                val bitmap = DlGlide.loadResizedBitmap(context, block.uri, size)
                    ?: throw IllegalStateException("loadResizedBitmap failed")
                val file = VlumFile.createPostSubmitProcessedMediaTempFile(context)
                FileUtil.saveBitmapToJpg(bitmap, file)
                // Hands the bitmap back to Glide's pool once the JPEG is written. It must not be
                // touched after this line.
                Glide.get(context).bitmapPool.put(bitmap)
                PostSubmitProcessedMedia(
                    localId = block.localId,
                    uri = file.toUri(),
                    mediaType = "image/jpeg".toMediaType(),
                    size = size
                )
            }
        }
    }

    private suspend fun uploadProcessedMediaAsMediaFileArticleBlock(
        context: Context,
        processedMediaList: List<PostSubmitProcessedMedia>
    ): List<UploadMediaAsMediaFileArticleBlockResult> {
        // Once an upload fails, the remaining ones are cancelled
        var hasAnyFailed = false
        // The result list always has the same length and order as the input. Submit relies on this
        // when it zips the two lists by index.
        return processedMediaList.map { processedMedia ->
            if (hasAnyFailed) {
                // After the first Failed, nothing else is uploaded. For example, with three items
                // where the second fails, the results are Success, Failed, Cancelled.
                UploadMediaAsMediaFileArticleBlockResult.Cancelled
            } else {
                uploadRepo.uploadMediaAsMediaFileArticleBlock(
                    context = context,
                    uri = processedMedia.uri,
                    mediaType = processedMedia.mediaType
                ).also { result ->
                    hasAnyFailed = result is UploadMediaAsMediaFileArticleBlockResult.Failed
                }
            }
        }
    }

    override fun submitPostCreate(
        context: Context,
        clubId: String,
        data: EditingData
    ) {
        // Runs in the app scope, not a screen scope, so the submission continues after the editor
        // closes. The outcome only reaches callers through postSubmitResult.
        appScope.dlLaunch(Dispatchers.IO) {
            val mediaFileLocalBlocks = data.blocks.filterIsInstance<ArticleBlock.Local.MediaFile>()
            val processedMediaList = processLocalMediaFileArticleBlocks(context, mediaFileLocalBlocks)
            val uploadMediaResults = uploadProcessedMediaAsMediaFileArticleBlock(context, processedMediaList)
            // Cancelled counts as a failure here as well. The post request is only sent when every
            // media block uploaded.
            if (uploadMediaResults.any { it !is UploadMediaAsMediaFileArticleBlockResult.Success }) {
                postState.postSubmitResult = PostSubmitResult.Failed()
                return@dlLaunch
            }

            // Swap each local media block for its uploaded counterpart
            val uploadedBlocks = processedMediaList.zip(uploadMediaResults) { media, result ->
                media.localId to (result as UploadMediaAsMediaFileArticleBlockResult.Success).block
            }.toMap()
            // getValue throws if a local media block has no entry. That cannot happen here,
            // because the map was built from the same filtered blocks. Non-media blocks keep their
            // order and pass through unchanged.
            val blocks = data.blocks.map { block ->
                if (block is ArticleBlock.Local.MediaFile) uploadedBlocks.getValue(block.localId) else block
            }

            // Only the blocks are replaced. Title and board come from the original editing data.
            postState.postSubmitResult = when (val result = createPost(clubId, data.copy(blocks = blocks))) {
                is CreatePostResult.Success -> PostSubmitResult.CreateSucceeded(postId = result.postId)
                else -> PostSubmitResult.Failed()
            }
        }
    }

    override fun submitPostUpdate(
        context: Context,
        postId: String,
        data: EditingData
    ) {
        // Follows the same media pipeline as submitPostCreate; only the final request differs.
        appScope.dlLaunch(Dispatchers.IO) {
            val mediaFileLocalBlocks = data.blocks.filterIsInstance<ArticleBlock.Local.MediaFile>()
            val processedMediaList = processLocalMediaFileArticleBlocks(context, mediaFileLocalBlocks)
            val uploadMediaResults = uploadProcessedMediaAsMediaFileArticleBlock(context, processedMediaList)
            if (uploadMediaResults.any { it !is UploadMediaAsMediaFileArticleBlockResult.Success }) {
                postState.postSubmitResult = PostSubmitResult.Failed()
                return@dlLaunch
            }

            // Swap each local media block for its uploaded counterpart
            val uploadedBlocks = processedMediaList.zip(uploadMediaResults) { media, result ->
                media.localId to (result as UploadMediaAsMediaFileArticleBlockResult.Success).block
            }.toMap()
            val blocks = data.blocks.map { block ->
                if (block is ArticleBlock.Local.MediaFile) uploadedBlocks.getValue(block.localId) else block
            }

            // The result carries the postId that was passed in, not one read from the response.
            postState.postSubmitResult = when (updatePost(postId, data.copy(blocks = blocks))) {
                is UpdatePostResult.Success -> PostSubmitResult.UpdateSucceeded(postId = postId)
                else -> PostSubmitResult.Failed()
            }
        }
    }

    override val postSubmitResultFlow: StateFlow<PostSubmitResult?>
        get() = postState.postSubmitResultFlow

    /**
     * null means there is no pending result, so the same result is not handled twice.
     */
    override fun setPostSubmitResultHandled() {
        postState.postSubmitResult = null
    }

    override suspend fun deletePost(postId: String): DeletePostResult {
        val req = DeletePostRequest(postId = postId)
        return when (val res = api.deletePost(req)) {
            is NetworkResponse.Success -> {
                // The deleted post in the response is passed back to the caller.
                DeletePostResult.Success(post = res.body.toClubPost())
            }
            is NetworkResponse.ApiError -> {
                DeletePostResult.Failed(message = res.body.desc)
            }
            else -> {
                DeletePostResult.Failed()
            }
        }
    }

    override fun getClubHiddenPostPagingList(
        defaultScope: CoroutineScope,
        clubId: String
    ): VlumListing<ClubPostListItem.Post> {
        val pagingStateFlow = MutableStateFlow<PagingDataLoadingState>(PagingDataLoadingState.Init)
        val fetch: suspend (String?) -> PagingSource.LoadResult<String, ClubPostListItem.Post> = { lastItemId ->
            pagingStateFlow.value = PagingDataLoadingState.Loading
            when (val res = api.fetchHiddenClubPosts(clubId, lastItemId)) {
                is NetworkResponse.Success -> {
                    pagingStateFlow.value = PagingDataLoadingState.Loaded
                    PagingSource.LoadResult.Page(
                        data = res.body.toClubPostListItems().filterIsInstance<ClubPostListItem.Post>(),
                        prevKey = null,
                        nextKey = res.body.nextCursor
                    )
                }
                else -> {
                    pagingStateFlow.value = PagingDataLoadingState.Failed
                    PagingSource.LoadResult.Error(IllegalStateException("fetch failed"))
                }
            }
        }

        // Posts removed locally are hidden from the paged data until the next refresh
        val removedPostsStateFlow = MutableStateFlow(listOf<ClubPostListItem.Post>())
        var pagingSource: VlumPagingSource<ClubPostListItem.Post>? = null

        val pagingConfig = PagingConfig(15)
        val pagingFlow = Pager(pagingConfig, pagingSourceFactory = {
            VlumPagingSource(fetch).also { pagingSource = it }
        })
            .flow
            .cachedIn(defaultScope)

        val pagingDataFlow = pagingFlow.combine(
            removedPostsStateFlow
        ) { pagingData, removedPosts ->
            pagingData.filter { it !in removedPosts }
        }

        return VlumListing(
            pagingDataFlow,
            pagingStateFlow,
            {
                pagingSource?.invalidate()
                removedPostsStateFlow.value = listOf()
            },
            { post: ClubPostListItem.Post ->
                removedPostsStateFlow.value = removedPostsStateFlow.value + post
            }
        )
    }

    override suspend fun hidePost(postId: String): HidePostResult {
        val result = when (val res = api.hidePost(HidePostRequest(postId))) {
            is NetworkResponse.Success -> {
                HidePostResult.Success(post = res.body.toClubPost())
            }
            is NetworkResponse.ApiError -> {
                HidePostResult.Failed(message = res.body.desc)
            }
            else -> {
                HidePostResult.Failed()
            }
        }
        return result
    }

    override suspend fun unhidePost(postId: String): UnhidePostResult {
        val result = when (val res = api.unhidePost(UnhidePostRequest(postId))) {
            is NetworkResponse.Success -> {
                UnhidePostResult.Success(post = res.body.toClubPost())
            }
            is NetworkResponse.ApiError -> {
                UnhidePostResult.Failed(message = res.body.desc)
            }
            else -> {
                UnhidePostResult.Failed()
            }
        }
        return result
    }

    override suspend fun setPostViewed(postId: String): SimpleRequestResult {
        val result = when (val res = api.setPostViewed(SetPostViewedRequest(postId))) {
            is NetworkResponse.Success -> {
                SimpleRequestResult.Succeeded
            }
            is NetworkResponse.ApiError -> {
                SimpleRequestResult.Failed(message = res.body.desc)
            }
            else -> {
                SimpleRequestResult.Failed()
            }
        }
        return result
    }

    override fun getClubNoticeListing(
        defaultScope: CoroutineScope,
        clubId: String
    ): VlumListing<ClubPostListItem.Post> {
        val pagingStateFlow = MutableStateFlow<PagingDataLoadingState>(PagingDataLoadingState.Init)
        val fetch: suspend (String?) -> PagingSource.LoadResult<String, ClubPostListItem.Post> = { lastItemId ->
            pagingStateFlow.value = PagingDataLoadingState.Loading
            when (val res = api.fetchNoticeClubPosts(clubId, lastItemId)) {
                is NetworkResponse.Success -> {
                    pagingStateFlow.value = PagingDataLoadingState.Loaded
                    PagingSource.LoadResult.Page(
                        data = res.body.toClubPostListItems().filterIsInstance<ClubPostListItem.Post>(),
                        prevKey = null,
                        nextKey = res.body.nextCursor
                    )
                }
                else -> {
                    pagingStateFlow.value = PagingDataLoadingState.Failed
                    PagingSource.LoadResult.Error(IllegalStateException("fetch failed"))
                }
            }
        }

        // Posts removed locally are hidden from the paged data until the next refresh
        val removedPostsStateFlow = MutableStateFlow(listOf<ClubPostListItem.Post>())
        var pagingSource: VlumPagingSource<ClubPostListItem.Post>? = null

        val pagingConfig = PagingConfig(15)
        val pagingFlow = Pager(pagingConfig, pagingSourceFactory = {
            VlumPagingSource(fetch).also { pagingSource = it }
        })
            .flow
            .cachedIn(defaultScope)

        val pagingDataFlow = pagingFlow.combine(
            removedPostsStateFlow
        ) { pagingData, removedPosts ->
            pagingData.filter { it !in removedPosts }
        }

        return VlumListing(
            pagingDataFlow,
            pagingStateFlow,
            {
                pagingSource?.invalidate()
                removedPostsStateFlow.value = listOf()
            },
            { post: ClubPostListItem.Post ->
                removedPostsStateFlow.value = removedPostsStateFlow.value + post
            }
        )
    }

    override suspend fun getPostAttachmentDownloadUrl(
        postId: String,
        fileId: String
    ): GetPostAttachmentDownloadUrlResult {
        val result = when (val res = api.fetchPostAttachmentDownloadUrl(postId, fileId)) {
            is NetworkResponse.Success -> {
                // The fileId from the request is attached to the URL, so callers can match it when
                // several downloads are pending.
                GetPostAttachmentDownloadUrlResult.Success(
                    data = ClubPostAttachmentDownloadUrl(
                        fileId = fileId,
                        url = res.body.url
                    )
                )
            }
            is NetworkResponse.ApiError -> {
                GetPostAttachmentDownloadUrlResult.Failed(message = res.body.desc)
            }
            else -> {
                GetPostAttachmentDownloadUrlResult.Failed()
            }
        }
        // Logs the full result, including the download URL.
        DlLog.i(TAG, "getPostAttachmentDownloadUrl, result: $result")
        return result
    }

    companion object {
        private const val TAG = "PostRepoImpl"
    }
}
