/*
 * Declares the club post operations: submitting new and edited posts, paged post lists, fetching a
 * post or an attachment link, and hiding, unhiding, deleting or marking a post viewed. The submit
 * calls return nothing, so their progress and outcome are read from the two state flows, a map of
 * tasks keyed by String and the latest result. Each listing method takes a coroutine scope from
 * its caller.
 */
package co.meldalix.android.repo

import android.content.Context
import co.meldalix.android.ui.model.club.ClubPostListItem
import co.meldalix.android.ui.model.club.SimpleRequestResult
import co.meldalix.android.ui.model.club.editor.EditingData
import co.meldalix.android.ui.model.club.home.ClubHomePostListTarget
import co.meldalix.android.ui.model.club.post.GetPostResult
import co.meldalix.android.ui.model.club.post.PostSubmitResult
import co.meldalix.android.ui.model.club.post.PostSubmitTask
import co.meldalix.android.ui.model.club.post.attachment.GetPostAttachmentDownloadUrlResult
import co.meldalix.android.ui.model.club.post.config.HidePostResult
import co.meldalix.android.ui.model.club.post.config.UnhidePostResult
import co.meldalix.android.ui.model.club.post.delete.DeletePostResult
import co.meldalix.android.utils.common.paging.VlumListing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface PostRepository {

    // Submit
    val postSubmitTasksFlow: StateFlow<Map<String, PostSubmitTask>>
    /**
     * Nullable, so collectors must handle the state where no result is held.
     */
    val postSubmitResultFlow: StateFlow<PostSubmitResult?>

    /**
     * Call this once the value in postSubmitResultFlow has been acted on.
     */
    fun setPostSubmitResultHandled()
    fun submitPostCreate(context: Context, clubId: String, data: EditingData)
    fun submitPostUpdate(context: Context, postId: String, data: EditingData)

    // Paging List
    fun getClubNoticeListing(
        defaultScope: CoroutineScope,
        clubId: String,
    ): VlumListing<ClubPostListItem.Post>
    /**
     * The listing runs in the given scope.
     */
    fun getClubPostListing(
        defaultScope: CoroutineScope,
        target: ClubHomePostListTarget,
    ): VlumListing<ClubPostListItem>
    /**
     * Like the notice listing, this yields only Post items, while getClubPostListing can yield any
     * ClubPostListItem.
     */
    fun getClubHiddenPostPagingList(
        defaultScope: CoroutineScope,
        clubId: String,
    ): VlumListing<ClubPostListItem.Post>

    // Get
    suspend fun getPost(postId: String): GetPostResult
    /**
     * Needs both ids, since fileId picks one attachment of the given post.
     */
    suspend fun getPostAttachmentDownloadUrl(
        postId: String,
        fileId: String,
    ): GetPostAttachmentDownloadUrlResult

    // Modify
    suspend fun hidePost(postId: String): HidePostResult
    suspend fun unhidePost(postId: String): UnhidePostResult
    suspend fun deletePost(postId: String): DeletePostResult

    suspend fun setPostViewed(postId: String): SimpleRequestResult
}
