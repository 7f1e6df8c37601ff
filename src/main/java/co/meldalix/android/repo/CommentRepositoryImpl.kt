/*
 * Creates, replies to, edits and deletes club post comments through the comment API, and supplies
 * a comment list object for a target. Each write method runs its work on the IO dispatcher. When
 * the edit holds local media, that media is uploaded first through the upload repository, and the
 * returned file id goes into the API request. Every network response is turned into a result
 * object: an API error becomes Failed with the server's description, a success becomes Succeeded
 * with the mapped comment or reply, and any other response becomes Failed with no description.
 */
package co.meldalix.android.repo

import android.content.Context
import co.meldalix.android.data.api.VlumCommentApi
import co.meldalix.android.data.api.model.CreateCommentReplyRequest
import co.meldalix.android.data.api.model.CreateCommentRequest
import co.meldalix.android.data.api.model.DeletePostCommentRequest
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.StickerUpdateActionPayload
import co.meldalix.android.data.api.model.UpdateCommentRequest
import co.meldalix.android.data.api.model.UploadedFileUpdateActionPayload
import co.meldalix.android.ui.model.ConfigurableMedia
import co.meldalix.android.ui.model.UploadMediaResult
import co.meldalix.android.ui.model.UploadType
import co.meldalix.android.ui.model.UploadedFileUpdateAction
import co.meldalix.android.ui.model.club.comment.CommentEditingData
import co.meldalix.android.ui.model.club.comment.CommentListTarget
import co.meldalix.android.ui.model.club.comment.CreatePostCommentReplyResult
import co.meldalix.android.ui.model.club.comment.CreatePostCommentResult
import co.meldalix.android.ui.model.club.comment.DeletePostCommentResult
import co.meldalix.android.ui.model.club.comment.UpdatePostCommentResult
import co.meldalix.android.ui.model.club.comment.VlumCommentList
import co.meldalix.android.ui.model.sticker.StickerUpdateAction
import co.meldalix.android.utils.common.log.DlLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps no mutable state of its own; every method uses the same two injected collaborators.
 */
class CommentRepositoryImpl (
    private val api: VlumCommentApi,
    private val uploadRepo: UploadRepository
) : CommentRepository {
    /**
     * Passes this repository's own api instance to the list, so list loading and the write methods
     * below share one API object.
     */
    override fun getClubPostCommentList(
        context: Context,
        defaultScope: CoroutineScope,
        target: CommentListTarget
    ): VlumCommentList {
        return VlumCommentList(
            context,
            defaultScope,
            api,
            target
        )
    }

    override suspend fun createComment(
        context: Context,
        postId: String,
        data: CommentEditingData
    ): CreatePostCommentResult {
        // The value of this block becomes result. An upload failure leaves the block early through
        // return@withContext, so no create request is sent.
        val result = withContext(Dispatchers.IO) {
            // Only ConfigurableMedia.Local is uploaded. Any other media, or no media, sends a null
            // file id.
            val fileId = when (val media = data.media) {
                is ConfigurableMedia.Local -> {
                    when (val fileResult = uploadRepo.uploadConfigurableMedia(
                        context,
                        media,
                        UploadType.CLUB_POST_COMMENT_IMAGE
                    )) {
                        is UploadMediaResult.Failed -> return@withContext CreatePostCommentResult.Failed(
                            fileResult.description
                        )

                        is UploadMediaResult.Success -> fileResult.media.fileId
                    }
                }

                else -> null
            }

            // The sticker is sent by id only, and is null when the edit has no sticker.
            val resp = api.createComment(
                CreateCommentRequest(
                    clubPostId = postId,
                    content = data.content,
                    mediaFileId = fileId,
                    stickerId = data.sticker?.id
                )
            )
            // Only ApiError carries a server description. Every other non-success response yields
            // Failed with its default arguments.
            when(resp) {
                is NetworkResponse.ApiError -> {
                    CreatePostCommentResult.Failed(
                        description = resp.body.desc
                    )
                }
                is NetworkResponse.Success -> {
                    CreatePostCommentResult.Succeeded(
                        comment = resp.body.toComment()
                    )
                }
                else -> CreatePostCommentResult.Failed()
            }
        }
        // Logs after leaving the IO context, so the log shows the mapped result and not the raw
        // response.
        DlLog.i(TAG, "createComment, result: $result")

        return result
    }

    override suspend fun createCommentReply(
        context: Context,
        postId: String,
        parentCommentId: String,
        mentionedCommentId: String,
        data: CommentEditingData
    ): CreatePostCommentReplyResult {
        // Follows the same upload-then-request flow as createComment, with its own early return on
        // a failed upload.
        val result = withContext(Dispatchers.IO) {
            val fileId = when (val media = data.media) {
                is ConfigurableMedia.Local -> {
                    when (val fileResult = uploadRepo.uploadConfigurableMedia(
                        context,
                        media,
                        UploadType.CLUB_POST_COMMENT_IMAGE
                    )) {
                        is UploadMediaResult.Failed -> return@withContext CreatePostCommentReplyResult.Failed(
                            fileResult.description
                        )

                        is UploadMediaResult.Success -> fileResult.media.fileId
                    }
                }

                else -> null
            }

            // parentCommentId and mentionedCommentId are passed through as given. The request also
            // carries the same content, file id and sticker id fields as a top-level comment.
            val resp = api.createCommentReply(
                CreateCommentReplyRequest(
                    clubPostId = postId,
                    parentCommentId = parentCommentId,
                    mentionedCommentId = mentionedCommentId,
                    content = data.content,
                    mediaFileId = fileId,
                    stickerId = data.sticker?.id
                )
            )
            when(resp) {
                is NetworkResponse.ApiError -> {
                    CreatePostCommentReplyResult.Failed(
                        description = resp.body.desc
                    )
                }
                is NetworkResponse.Success -> {
                    // Maps the body with toReply instead of toComment, because this response is
                    // always a reply.
                    CreatePostCommentReplyResult.Succeeded(
                        reply = resp.body.toReply()
                    )
                }
                else -> CreatePostCommentReplyResult.Failed()
            }
        }
        DlLog.i(TAG, "createCommentReply, result: $result")

        return result
    }

    override suspend fun updateComment(
        context: Context,
        commentId: String,
        initialData: CommentEditingData,
        data: CommentEditingData
    ): UpdatePostCommentResult {
        val result = withContext(Dispatchers.IO) {
            // Holds one of three outcomes. New local media gives Update with the uploaded file id.
            // Media that was removed gives Delete. Anything else gives null, meaning no media
            // change.
            val fileUpdateAction = when (val media = data.media) {
                is ConfigurableMedia.Local -> {
                    when (val fileResult = uploadRepo.uploadConfigurableMedia(
                        context,
                        media,
                        UploadType.CLUB_POST_COMMENT_IMAGE
                    )) {
                        is UploadMediaResult.Failed -> return@withContext UpdatePostCommentResult.Failed(
                            fileResult.description
                        )

                        is UploadMediaResult.Success -> UploadedFileUpdateAction.Update(
                            fileResult.media.fileId
                        )
                    }
                }

                else -> if (initialData.media != null && data.media == null) {
                    // Reached only when the comment had media before and the edit cleared it.
                    // Non-Local media that is still present falls to the null branch.
                    UploadedFileUpdateAction.Delete
                } else {
                    null
                }
            }

            // Compares ids, not objects. Example: initial sticker "a" and edited sticker "a" give
            // null, edited sticker "b" gives Update("b"), and an edited sticker of null gives
            // Delete. With no sticker before or after, the result is null.
            val stickerUpdateAction = when {
                data.sticker != null && data.sticker.id != initialData.sticker?.id -> {
                    StickerUpdateAction.Update(data.sticker.id)
                }

                initialData.sticker != null && data.sticker == null -> {
                    StickerUpdateAction.Delete
                }

                else -> null
            }

            // Builds the media and sticker payloads only for non-null actions, so an unchanged
            // field is sent as null. Content is always sent.
            val resp = api.updateComment(
                request = UpdateCommentRequest(
                    commentId = commentId,
                    content = data.content,
                    media = fileUpdateAction?.let { UploadedFileUpdateActionPayload.from(
                        fileUpdateAction)
                    },
                    sticker = stickerUpdateAction?.let { StickerUpdateActionPayload.from(
                        stickerUpdateAction)
                    }
                )
            )
            when(resp) {
                is NetworkResponse.ApiError -> {
                    UpdatePostCommentResult.Failed(
                        description = resp.body.desc
                    )
                }
                is NetworkResponse.Success -> {
                    // The server response tells top-level comments and replies apart: a null
                    // parentCommentId maps through toComment, and anything else maps through
                    // toReply.
                    UpdatePostCommentResult.Succeeded(
                        comment = if (resp.body.parentCommentId == null) {
                            resp.body.toComment()
                        } else {
                            resp.body.toReply()
                        }
                    )
                }
                else -> UpdatePostCommentResult.Failed()
            }
        }

        return result
    }

    /**
     * Needs only the id, with no upload step. The response is mapped the same way as in
     * updateComment.
     */
    override suspend fun deleteComment(commentId: String): DeletePostCommentResult {
        val result = withContext(Dispatchers.IO) {
            val resp = api.deleteComment(
                DeletePostCommentRequest(commentId)
            )
            when(resp) {
                is NetworkResponse.ApiError -> {
                    DeletePostCommentResult.Failed(
                        description = resp.body.desc
                    )
                }
                is NetworkResponse.Success -> {
                    // Succeeded carries the returned comment, built as a comment or a reply by the
                    // same parentCommentId test used in updateComment.
                    DeletePostCommentResult.Succeeded(
                        comment = if (resp.body.parentCommentId == null) {
                            resp.body.toComment()
                        } else {
                            resp.body.toReply()
                        }
                    )
                }
                else -> DeletePostCommentResult.Failed()
            }
        }

        return result
    }

    companion object {
        /**
         * Log tag used by createComment and createCommentReply.
         */
        private const val TAG = "CommentRepoImpl"
    }
}
