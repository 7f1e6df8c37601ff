/*
 * Repository for club posts that turns post API responses into UI result types, builds paged post
 * listings, and starts post submissions in the background. Each request method makes one api call
 * and maps Success to a success result, an ApiError to a failed or invalid result carrying the
 * server description, and any other response to a failed result with no description. The three
 * listing builders share one shape: a loading-state flow, a list of local modifications and a
 * reference to the live paging source feed a Pager whose cached flow is combined with the
 * modifications. Submission progress and results are not returned directly; callers read them from
 * flows owned by postState.
 */
package co.meldalix.android.repo

import android.content.Context
import androidx.core.net.toUri
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import co.meldalix.android.appScope
import co.meldalix.android.conf.VlumConf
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
import co.meldalix.android.utils.common.paging.VlumListingModification
import co.meldalix.android.utils.common.paging.VlumPagingSource
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import okhttp3.MediaType.Companion.toMediaType
import kotlin.jvm.internal.Ref

class PostRepositoryImpl(
    internal val api: VlumPostApi,
    internal val postState: PostState,
    internal val editorState: EditorState,
    internal val eventState: EventState,
    private val uploadRepo: UploadRepository
) : PostRepository {
    /**
     * Maps the fetched post body into the five parts the post screen needs, and logs the result at
     * info level.
     */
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
                // A client error yields Invalid while any other API error yields Failed, so
                // callers can tell the two apart even though both carry the server description.
                if (res.isClientError) {
                    GetPostResult.Invalid(description = res.body.desc)
                } else {
                    GetPostResult.Failed(description = res.body.desc)
                }
            }
            else -> {
                // Any response that is neither Success nor ApiError falls here and produces Failed
                // with no description.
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
        // Selects the endpoint once per listing; the lambda only forwards the paging key as
        // lastItemId, so the fetcher and paging source stay the same for both board types.
        val fetchApi: suspend (String?) -> NetworkResponse<FetchClubPostListing, ApiError> = when (target) {
            is ClubHomePostListTarget.Default ->
                { lastItemId -> api.fetchDefaultClubPosts(target.clubId, target.filter.authorClubMemberId, lastItemId) }
            is ClubHomePostListTarget.Subscription ->
                { lastItemId -> api.fetchSubscriptionClubPosts(target.clubId, lastItemId) }
        }

        // Starts in Init and is updated by the fetcher, letting the UI show loading state
        // separately from the page data.
        val pagingStateFlow = MutableStateFlow<PagingDataLoadingState>(PagingDataLoadingState.Init)
        // Local modifications are applied over the paged data until the next refresh
        val modificationsFlow = MutableStateFlow<List<VlumListingModification<ClubPostListItem>>>(listOf())
        // Holds the most recent source built by the factory, so refresh always invalidates the
        // live one.
        val pagingSource = Ref.ObjectRef<VlumPagingSource<ClubPostListItem>>()

        // Pages hold 15 items. cachedIn sits before combine, so pushing a modification re-runs the
        // applier over the cached pages without invalidating the source or refetching from the
        // network.
        val pagingDataFlow = Pager(
            PagingConfig(15),
            pagingSourceFactory = ClubPostListingPagingSourceFactory(ClubPostListingFetcher(pagingStateFlow, fetchApi), pagingSource)
        )
            .flow
            .cachedIn(defaultScope)
            .combine(modificationsFlow, ClubPostModificationApplier())

        // The clear action gets both the source reference and the modifications flow, so a reset
        // can invalidate the live source and drop local edits together.
        return VlumListing(
            pagingDataFlow,
            pagingStateFlow,
            ClubPostListingClear(pagingSource, modificationsFlow),
            ClubPostListingModify(modificationsFlow)
        )
    }

    /**
     * Builds a create request from the editor data and maps the response to the new post id, or to
     * Failed.
     */
    internal suspend fun createPost(clubId: String, data: EditingData): CreatePostResult {
        val postTitle = data.title
        val postBlocks = data.blocks
            .map { ArticleBlockRequestPayload.fromArticleBlock(it) }
        // Only a Default board can mark a notice; a Subscription board gives isNotice false and
        // isSubscriptionPost true. For example Default with isNotice true sends isNotice true and
        // isSubscriptionPost false.
        val toNotice = data.targetBoard is EditingDataTargetBoard.Default &&
            data.targetBoard.isNotice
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
                // The id in the response body is the id of the newly created post.
                CreatePostResult.Success(postId = res.body.id)
            }
            is NetworkResponse.ApiError -> {
                CreatePostResult.Failed(description = res.body.desc)
            }
            else -> {
                CreatePostResult.Failed()
            }
        }
        DlLog.d(TAG, "createPost, result: $result")
        return result
    }

    /**
     * Mirrors createPost, but sends the post id instead of the club id and returns the updated
     * post parsed from the response.
     */
    internal suspend fun updatePost(postId: String, data: EditingData): UpdatePostResult {
        val postTitle = data.title
        val postBlocks = data.blocks.map { ArticleBlockRequestPayload.fromArticleBlock(it) }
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
                UpdatePostResult.Success(res.body.toClubPost())
            }
            is NetworkResponse.ApiError -> {
                UpdatePostResult.Failed(description = res.body.desc)
            }
            else -> {
                UpdatePostResult.Failed()
            }
        }
        DlLog.d(TAG, "updatePost, result: $result")
        return result
    }

    /**
     * Read-only view of the submission tasks held in postState; this class does not keep its own
     * copy.
     */
    override val postSubmitTasksFlow: StateFlow<Map<String, PostSubmitTask>>
        get() = postState.postSubmitTasksFlow

    /**
     * Prepares each local media block for upload, keeping the input order, and returns one entry
     * per block. A bitmap load failure throws and aborts the whole list.
     */
    internal suspend fun processLocalMediaFileArticleBlocks(
        context: Context,
        mediaFileLocalBlocks: List<ArticleBlock.Local.MediaFile>
    ): List<PostSubmitProcessedMedia> {
        return mediaFileLocalBlocks.map { block ->
            val mediaType = block.uri.getMediaType(context)
            val isGif = mediaType?.isGif() == true
            val isWebp = mediaType?.isWebp() == true
            val isAvif = mediaType?.isAvif() == true
            // GIF, WebP and AVIF files are passed through with their original uri, type and size.
            // Every other type, including an unknown one where mediaType is null, is re-encoded as
            // JPEG.
            if (isGif || isWebp || isAvif) {
                PostSubmitProcessedMedia(
                    id = block.localId,
                    uri = block.uri,
                    mediaType = mediaType,
                    size = block.size
                )
            } else {
                // Resize the media to 3840px
                val maxSize = SizeUtil.square(VlumConf.POST_IMAGE_LONG_SIDE_MAX)
                // The target size is derived from the block's own size and a square bound, so the
                // long side is capped whichever way the image is oriented.
                val size = DimensionUtil.calcCapSize(block.size, maxSize)
                val bitmap = DlGlide.loadResizedBitmap(context, block.uri, size)
                    ?: throw IllegalStateException("loadResizedBitmap failed")
                val file = VlumFile.createPostSubmitProcessedMediaTempFile(context)
                FileUtil.saveBitmapToJpg(bitmap, file)
                // The bitmap goes back to Glide's pool only after it has been written to the file,
                // because the pool may reuse it.
                Glide.get(context).bitmapPool.put(bitmap)
                // The result points at the temporary JPEG file and records the capped size, not
                // the source size.
                PostSubmitProcessedMedia(
                    id = block.localId,
                    uri = file.toUri(),
                    mediaType = "image/jpeg".toMediaType(),
                    size = size
                )
            }
        }
    }

    internal suspend fun uploadProcessedMediaAsMediaFileArticleBlock(
        context: Context,
        processedMediaList: List<PostSubmitProcessedMedia>
    ): List<UploadMediaAsMediaFileArticleBlockResult> {
        // Once an upload fails, the remaining ones are cancelled
        var hasAnyFailed = false
        // Uploads run one after another inside map. After the first Failed result, every later
        // item becomes Cancelled without a request; for example ok, fail, a, b gives a success,
        // Failed, Cancelled, Cancelled. Once the flag is set it stays set, because the upload
        // branch that reassigns it is no longer entered.
        return processedMediaList.map { processedMedia ->
            if (hasAnyFailed) {
                UploadMediaAsMediaFileArticleBlockResult.Cancelled
            } else {
                uploadRepo.uploadMediaAsMediaFileArticleBlock(
                    context = context,
                    uri = processedMedia.uri,
                    mediaType = processedMedia.mediaType!!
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
        // closes. Progress and outcome reach callers through postState.
        appScope.dlLaunch(Dispatchers.IO) { runSubmitPostCreate(data, clubId, context) }
    }

    override fun submitPostUpdate(
        context: Context,
        postId: String,
        data: EditingData
    ) {
        // Runs in the app scope on IO like create. Because the arguments are in a different order,
        // this call resolves to the overload that takes the editing data first, not to this
        // method.
        appScope.dlLaunch(Dispatchers.IO) { submitPostUpdate(data, postId, context) }
    }

    /**
     * Holds the latest submission outcome, or null once it has been marked handled.
     */
    override val postSubmitResultFlow: StateFlow<PostSubmitResult?>
        get() = postState.postSubmitResultFlow

    /**
     * Setting the shared result back to null stops observers from acting on the same outcome
     * twice.
     */
    override fun setPostSubmitResultHandled() {
        postState.setPostSubmitResult(null)
    }

    /**
     * Unlike the other request methods, this one returns its result directly without logging it.
     * Success carries the post parsed from the response body.
     */
    override suspend fun deletePost(postId: String): DeletePostResult {
        val req = DeletePostRequest(postId = postId)
        return when (val res = api.deletePost(req)) {
            is NetworkResponse.Success -> {
                DeletePostResult.Success(post = res.body.toClubPost())
            }
            is NetworkResponse.ApiError -> {
                DeletePostResult.Failed(description = res.body.desc)
            }
            else -> {
                DeletePostResult.Failed()
            }
        }
    }

    /**
     * Same listing pattern as getClubPostListing, but over hidden posts only. The fetcher receives
     * this repository and the club id rather than a prebuilt api lambda.
     */
    override fun getClubHiddenPostPagingList(
        defaultScope: CoroutineScope,
        clubId: String
    ): VlumListing<ClubPostListItem.Post> {
        val pagingStateFlow = MutableStateFlow<PagingDataLoadingState>(PagingDataLoadingState.Init)
        // Local modifications are applied over the paged data until the next refresh
        val modificationsFlow = MutableStateFlow(listOf<VlumListingModification<ClubPostListItem.Post>>())
        val pagingSource = Ref.ObjectRef<VlumPagingSource<ClubPostListItem.Post>>()

        val pagingDataFlow = Pager(
            PagingConfig(15),
            pagingSourceFactory = ClubHiddenPostsPagingSourceFactory(ClubHiddenPostsFetch(pagingStateFlow, this, clubId), pagingSource)
        )
            .flow
            .cachedIn(defaultScope)
            .combine(modificationsFlow, ClubHiddenPostsModificationApplier())

        return VlumListing(
            pagingDataFlow,
            pagingStateFlow,
            ClubHiddenPostsResetAction(pagingSource, modificationsFlow),
            ClubHiddenPostsAppendModification(modificationsFlow)
        )
    }

    /**
     * On success, the post returned by the server is passed back so callers can update their lists
     * with its new state.
     */
    override suspend fun hidePost(postId: String): HidePostResult {
        val result = when (val res = api.hidePost(HidePostRequest(postId))) {
            is NetworkResponse.Success -> {
                HidePostResult.Success(post = res.body.toClubPost())
            }
            is NetworkResponse.ApiError -> {
                HidePostResult.Failed(description = res.body.desc)
            }
            else -> {
                HidePostResult.Failed()
            }
        }
        return result
    }

    /**
     * Counterpart of hidePost with the same result mapping.
     */
    override suspend fun unhidePost(postId: String): UnhidePostResult {
        val result = when (val res = api.unhidePost(UnhidePostRequest(postId))) {
            is NetworkResponse.Success -> {
                UnhidePostResult.Success(post = res.body.toClubPost())
            }
            is NetworkResponse.ApiError -> {
                UnhidePostResult.Failed(description = res.body.desc)
            }
            else -> {
                UnhidePostResult.Failed()
            }
        }
        return result
    }

    /**
     * A successful call carries no data, so Succeeded is a plain value.
     */
    override suspend fun setPostViewed(postId: String): SimpleRequestResult {
        val result = when (val res = api.setPostViewed(SetPostViewedRequest(postId))) {
            is NetworkResponse.Success -> {
                SimpleRequestResult.Succeeded
            }
            is NetworkResponse.ApiError -> {
                SimpleRequestResult.Failed(description = res.body.desc)
            }
            else -> {
                SimpleRequestResult.Failed()
            }
        }
        return result
    }

    /**
     * Builds the notice listing with the same structure as the hidden-post listing, passing the
     * fetcher and the modification applier as invoke references.
     */
    override fun getClubNoticeListing(
        defaultScope: CoroutineScope,
        clubId: String
    ): VlumListing<ClubPostListItem.Post> {
        val pagingStateFlow = MutableStateFlow<PagingDataLoadingState>(PagingDataLoadingState.Init)
        // Local modifications are applied over the paged data until the next refresh
        val modificationsFlow = MutableStateFlow(listOf<VlumListingModification<ClubPostListItem.Post>>())
        val pagingSource = Ref.ObjectRef<VlumPagingSource<ClubPostListItem.Post>>()

        val pagingDataFlow = Pager(
            PagingConfig(15),
            pagingSourceFactory = ClubNoticeFlow(ClubNoticeFetch(pagingStateFlow, this, clubId)::invoke, pagingSource)
        )
            .flow
            .cachedIn(defaultScope)
            .combine(modificationsFlow, ClubNoticeModifications()::invoke)

        return VlumListing(
            pagingDataFlow,
            pagingStateFlow,
            ClubNoticeListingResetAction(pagingSource, modificationsFlow),
            ClubNoticeListingAppendModification(modificationsFlow)
        )
    }

    /**
     * On success the returned URL is paired with the requested fileId, so callers can match each
     * URL to its attachment.
     */
    override suspend fun getPostAttachmentDownloadUrl(
        postId: String,
        fileId: String
    ): GetPostAttachmentDownloadUrlResult {
        val result = when (val res = api.fetchPostAttachmentDownloadUrl(postId, fileId)) {
            is NetworkResponse.Success -> {
                GetPostAttachmentDownloadUrlResult.Success(
                    url = ClubPostAttachmentDownloadUrl(
                        fileId = fileId,
                        downloadUrl = res.body.url
                    )
                )
            }
            is NetworkResponse.ApiError -> {
                GetPostAttachmentDownloadUrlResult.Failed(description = res.body.desc)
            }
            else -> {
                GetPostAttachmentDownloadUrlResult.Failed()
            }
        }
        DlLog.i(TAG, "getPostAttachmentDownloadUrl, result: $result")
        return result
    }

    companion object {
        /**
         * Tag used by the log calls in this class.
         */
        private const val TAG = "PostRepoImpl"
    }
}
