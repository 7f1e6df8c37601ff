/*
 * Updates an existing post as a tracked submit task keyed by the editing data's id, moving its
 * state through Init, Processed, Uploaded and then Submitted or Failed. Each state change copies
 * the task and publishes it again to postState, so observers of the task flow see every step.
 * Local media blocks are processed, then uploaded, then put back in the block list in their
 * original places before updatePost sends the data. Any failure ends in a Failed task and a Failed
 * submit result, whether it comes from an upload, the update or an exception. Only a success emits
 * post-updated events and clears the editor data.
 */
package co.meldalix.android.repo

import android.content.Context

import co.meldalix.android.ui.model.article.ArticleBlock
import co.meldalix.android.ui.model.club.editor.EditingData
import co.meldalix.android.ui.model.club.post.PostSubmitResult
import co.meldalix.android.ui.model.club.post.PostSubmitTask
import co.meldalix.android.ui.model.club.post.PostSubmitTaskState
import co.meldalix.android.ui.model.club.post.UpdatePostResult
import co.meldalix.android.ui.model.event.VlumEvent
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry

import co.meldalix.android.ui.model.UploadMediaAsMediaFileArticleBlockResult

private const val TAG = "PostRepoImpl"

@Suppress("kotlin:S3776")
suspend fun PostRepositoryImpl.submitPostUpdate(
    data: EditingData,
    postId: String,
    context: Context
) {
    val taskId = data.id
    val task = postState.postSubmitTasksFlow.value[taskId]
    // A task already stored under this id that is not Failed counts as in progress, so a second
    // call returns without doing anything. A missing or Failed task is replaced, which lets a
    // failed submit be retried.
    if (task != null && task.state !is PostSubmitTaskState.Failed) {
        DlLog.w(TAG, "submitPostUpdate onProgress, task: $task")
        return
    }
    var thisTask: PostSubmitTask.Update = PostSubmitTask.Update(
        postId = postId,
        data = data,
        state = PostSubmitTaskState.Init
    )
    postState.setPostSubmitTask(taskId, thisTask)
    DlLog.d(TAG, "submitPostUpdate, init, task: $thisTask")

    try {
        // upload media files
        // step 1: process all local media file article blocks
        val localMediaFileArticleBlocks = thisTask.data.blocks
            .filterIsInstance<ArticleBlock.Local.MediaFile>()
        val processedMediaFileArticleBlocks = processLocalMediaFileArticleBlocks(
            context = context,
            mediaFileLocalBlocks = localMediaFileArticleBlocks
        )
        thisTask = thisTask.copy(
            state = PostSubmitTaskState.Processed(processedMediaFileArticleBlocks)
        )
        postState.setPostSubmitTask(taskId, thisTask)
        DlLog.d(TAG, "submitPostUpdate, processed, task: $thisTask")

        // step 2: upload all processed media files
        val mediaFileUploadResults = uploadProcessedMediaAsMediaFileArticleBlock(
            context = context,
            processedMediaList = processedMediaFileArticleBlocks
        )
        // The first Failed upload result ends the whole function. The return inside let leaves
        // submitPostUpdate, not just the lambda, after it publishes the failure with that result's
        // description. If nothing failed, the Success blocks are kept in result order.
        val uploadedMediaFileArticleBlocks = mediaFileUploadResults
            .filterIsInstance<UploadMediaAsMediaFileArticleBlockResult.Failed>()
            .firstOrNull()
            ?.let {
                thisTask = thisTask.copy(
                    state = PostSubmitTaskState.Failed(it.description)
                )
                postState.setPostSubmitTask(taskId, thisTask)
                postState.setPostSubmitResult(
                    PostSubmitResult.Failed(thisTask.data, it.description)
                )
                return
            }
            ?: mediaFileUploadResults
                .filterIsInstance<UploadMediaAsMediaFileArticleBlockResult.Success>()
                .map { it.block }
        // Pairs local and uploaded blocks by position, so this relies on the successes coming back
        // in the same order as the local blocks. zip stops at the shorter list: with 3 local
        // blocks and 2 successes, only the first 2 localIds are mapped.
        val uploadedMediaFileArticleBlocksMap = localMediaFileArticleBlocks
            .zip(uploadedMediaFileArticleBlocks) { localBlock, uploadedBlock ->
                uploadedBlock.toUploadedMediaFileArticleBlock(localBlock.localId)
            }
            .associateBy { it.localId }
        val dataUpdated = data.copy(
            blocks = data.blocks.map {
                if (it !is ArticleBlock.Local.MediaFile) {
                    it
                } else {
                    // A local block whose localId is not in the map throws here. The catch below
                    // turns that into a Failed task with no description.
                    uploadedMediaFileArticleBlocksMap[it.localId]
                        ?: throw IllegalStateException("uploadedMediaFileArticleBlock not found")
                }
            }
        )

        // step 3: update local task state
        thisTask = thisTask.copy(
            state = PostSubmitTaskState.Uploaded
        )
        postState.setPostSubmitTask(taskId, thisTask)
        DlLog.d(TAG, "submitPostUpdate, uploaded, task: $thisTask")

        // step 4: update post
        when (val result = updatePost(
            postId,
            dataUpdated
        )) {
            is UpdatePostResult.Success -> {
                thisTask = thisTask.copy(
                    state = PostSubmitTaskState.Submitted(result.post.postId)
                )
                postState.setPostSubmitTask(taskId, thisTask)
                postState.setPostSubmitResult(
                    PostSubmitResult.Succeeded(thisTask.data, result.post.postId)
                )

                eventState.emitEvents(
                    listOf(
                        VlumEvent.ClubHomePostPagingListPostUpdated(result.post),
                        VlumEvent.PostDetailPostUpdated(result.post)
                    )
                )

                // Editing data is cleared only after a successful update, so a failed submit keeps
                // it.
                editorState.clearEditingData()
            }

            is UpdatePostResult.Failed -> {
                thisTask = thisTask.copy(
                    state = PostSubmitTaskState.Failed(result.description)
                )
                postState.setPostSubmitTask(taskId, thisTask)
                postState.setPostSubmitResult(
                    PostSubmitResult.Failed(thisTask.data, result.description)
                )
            }
        }

        DlLog.d(TAG, "submitPostUpdate, result, task: $thisTask")
    } catch (e: Exception) {
        // Any exception from processing, uploading, mapping or updatePost ends here. It publishes
        // Failed without a description, then logs the exception and sends it to Sentry.
        thisTask = thisTask.copy(
            state = PostSubmitTaskState.Failed()
        )
        postState.setPostSubmitTask(taskId, thisTask)
        postState.setPostSubmitResult(
            PostSubmitResult.Failed(thisTask.data)
        )

        DlLog.e(TAG, "submitPostUpdate failed", e)
        DlSentry.capture(e)
    }
}
