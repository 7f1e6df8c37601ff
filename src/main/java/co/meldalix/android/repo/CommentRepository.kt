/*
 * Declares comment operations on club posts: building a comment list for a target, and creating,
 * replying to, editing and deleting comments. Creating and editing take a Context and
 * CommentEditingData, while deleting needs only the comment id.
 */
package co.meldalix.android.repo

import android.content.Context
import co.meldalix.android.ui.model.club.comment.CommentEditingData
import co.meldalix.android.ui.model.club.comment.CommentListTarget
import co.meldalix.android.ui.model.club.comment.CreatePostCommentReplyResult
import co.meldalix.android.ui.model.club.comment.CreatePostCommentResult
import co.meldalix.android.ui.model.club.comment.DeletePostCommentResult
import co.meldalix.android.ui.model.club.comment.UpdatePostCommentResult
import co.meldalix.android.ui.model.club.comment.VlumCommentList
import kotlinx.coroutines.CoroutineScope

interface CommentRepository {
    /**
     * Not a suspend function: it returns a list object at once and takes the caller's coroutine
     * scope as a parameter.
     */
    fun getClubPostCommentList(
        context: Context,
        defaultScope: CoroutineScope,
        target: CommentListTarget,
    ): VlumCommentList

    suspend fun createComment(
        context: Context,
        postId: String,
        data: CommentEditingData,
    ): CreatePostCommentResult

    suspend fun createCommentReply(
        context: Context,
        postId: String,
        parentCommentId: String,
        mentionedCommentId: String,
        data: CommentEditingData,
    ): CreatePostCommentReplyResult

    /**
     * Receives both the starting data and the edited data, so an implementation can compare them.
     */
    suspend fun updateComment(
        context: Context,
        commentId: String,
        initialData: CommentEditingData,
        data: CommentEditingData,
    ): UpdatePostCommentResult

    suspend fun deleteComment(
        commentId: String,
    ): DeletePostCommentResult
}
