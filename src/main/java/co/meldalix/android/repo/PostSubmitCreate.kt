/*
 * Submits a new club post as an extension of PostRepositoryImpl, driving a PostSubmitTask stored
 * in postState under the editing data's id. The state moves through Init, Processed and Uploaded,
 * then ends as Submitted or Failed, so observers of postSubmitTasksFlow can follow progress. Local
 * media blocks are processed, uploaded and swapped into the blocks before createPost runs. The
 * final outcome goes to setPostSubmitResult, and any exception is turned into a Failed task and
 * result, logged and captured.
 */
package co.meldalix.android.repo

import android.content.Context

import co.meldalix.android.ui.model.UploadMediaAsMediaFileArticleBlockResult
import co.meldalix.android.ui.model.article.ArticleBlock
import co.meldalix.android.ui.model.club.editor.EditingData
import co.meldalix.android.ui.model.club.post.CreatePostResult
import co.meldalix.android.ui.model.club.post.PostSubmitResult
import co.meldalix.android.ui.model.club.post.PostSubmitTask
import co.meldalix.android.ui.model.club.post.PostSubmitTaskState
import co.meldalix.android.ui.model.event.VlumEvent
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry

private const val TAG = "PostRepoImpl"

internal suspend fun PostRepositoryImpl.runSubmitPostCreate(
    editingData: EditingData,
    clubId: String,
    context: Context,
) {
    val id = editingData.id

    val existingTask = postState.postSubmitTasksFlow.value[id]
    // Only a Failed task may be replaced, so a retry after failure works. A task in any other
    // state, Submitted included, makes a repeat submit for the same id a no-op.
    if (existingTask != null && existingTask.state !is PostSubmitTaskState.Failed) {
        DlLog.w(TAG, "submitPostCreate onProgress, task: $existingTask")
        return
    }

    var task: PostSubmitTask.Create = PostSubmitTask.Create(
        clubId = clubId,
        data = editingData,
        state = PostSubmitTaskState.Init,
    )
    // The task is registered before any work starts, so a second call for this id made from here
    // on hits the guard above and returns.
    postState.setPostSubmitTask(id, task)
    DlLog.d(TAG, "submitPostCreate, init, task: $task")

    try {
        val blocks = task.data.blocks
        val mediaFiles = blocks.filterIsInstance<ArticleBlock.Local.MediaFile>()

        val processed = processLocalMediaFileArticleBlocks(context, mediaFiles)
        task = task.copy(state = PostSubmitTaskState.Processed(processed))
        postState.setPostSubmitTask(id, task)
        DlLog.d(TAG, "submitPostCreate, processed, task: $task")

        val uploaded = uploadProcessedMediaAsMediaFileArticleBlock(context, processed)
        // Only the first failure's description is reported. One failed upload aborts the whole
        // submit before createPost is reached.
        val uploadFailed = uploaded.filterIsInstance<UploadMediaAsMediaFileArticleBlockResult.Failed>().firstOrNull()
        if (uploadFailed != null) {
            task = task.copy(state = PostSubmitTaskState.Failed(uploadFailed.description))
            postState.setPostSubmitTask(id, task)
            postState.setPostSubmitResult(PostSubmitResult.Failed(task.data, uploadFailed.description))
            return
        }

        val uploadedMediaFileArticleBlocks = uploaded.filterIsInstance<UploadMediaAsMediaFileArticleBlockResult.Success>().map { it.block }

        // Local media blocks and upload results are paired by position, then keyed by local id
        val uploadedMediaFileArticleBlockLookup = mediaFiles.zip(uploadedMediaFileArticleBlocks) { localMediaFileArticleBlock, uploadedMediaFileArticleBlock ->
            uploadedMediaFileArticleBlock.toUploadedMediaFileArticleBlock(localMediaFileArticleBlock.localId)
        }.associateBy { it.localId }

        val updatedEditingContent = blocks.map { block ->
            when (block) {
                is ArticleBlock.Local.MediaFile -> {
                    // zip stops at the shorter list. With 3 local media blocks but only 2 uploaded
                    // blocks, the third localId has no entry, and this throw hands control to the
                    // catch, which marks the task Failed.
                    uploadedMediaFileArticleBlockLookup[block.localId] ?: throw IllegalStateException("uploadedMediaFileArticleBlock not found")
                }

                else -> {
                    block
                }
            }
        }
        // This is built from editingData, the same object stored in task.data. Because of that,
        // task.data keeps the original local blocks in every later state.
        val updatedEditingData = editingData.copy(blocks = updatedEditingContent)

        task = task.copy(state = PostSubmitTaskState.Uploaded)
        postState.setPostSubmitTask(id, task)
        DlLog.d(TAG, "submitPostCreate, uploaded, task: $task")

        val result = createPost(clubId, updatedEditingData)
        when (result) {
            is CreatePostResult.Success -> {
                task = task.copy(state = PostSubmitTaskState.Submitted(result.postId))
                postState.setPostSubmitTask(id, task)
                postState.setPostSubmitResult(PostSubmitResult.Succeeded(task.data, result.postId))
                eventState.emitEvent(VlumEvent.ClubHomeRefresh(clubId))
                // The draft is cleared only on success, so a failed submit keeps the editing data
                // for a retry.
                editorState.clearEditingData()
            }

            is CreatePostResult.Failed -> {
                task = task.copy(state = PostSubmitTaskState.Failed(result.description))
                postState.setPostSubmitTask(id, task)
                postState.setPostSubmitResult(PostSubmitResult.Failed(task.data, result.description))
            }
        }

        DlLog.d(TAG, "submitPostCreate, result, task: $task")
    } catch (e: Exception) {
        // No description is passed here, unlike the upload and createPost failure paths, which
        // carry one.
        task = task.copy(state = PostSubmitTaskState.Failed())
        postState.setPostSubmitTask(id, task)
        postState.setPostSubmitResult(PostSubmitResult.Failed(task.data))
        DlLog.e(TAG, "submitPostCreate failed", e)
        DlSentry.capture(e)
    }
}
