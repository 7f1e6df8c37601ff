/*
 * Repository that passes draft editing through to a shared EditorState, rebuilds its article-block
 * list when blocks are inserted or moved, turns club and embed-link network responses into result
 * types, and keeps a tutorial hide-until time in a key-value table. Each block edit is a transform
 * given to editorState.updateArticleBlocks, which gets the current list and returns the
 * replacement. Network methods return Succeeded or Failed, and Failed carries the API error
 * description when the response is an ApiError. The tutorial counts as visible until the stored
 * Instant has passed.
 */
package co.meldalix.android.repo

import co.meldalix.android.data.api.VlumClubApi
import co.meldalix.android.data.api.VlumEditorApi
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.db.dao.KeyValueDao
import co.meldalix.android.data.db.model.KeyValueEntity
import co.meldalix.android.data.state.EditorState
import co.meldalix.android.ui.model.article.ArticleBlock
import co.meldalix.android.ui.model.club.editor.EditingData
import co.meldalix.android.ui.model.club.editor.EditingDataTargetBoard
import co.meldalix.android.ui.model.club.editor.EditorCursorPosition
import co.meldalix.android.ui.model.club.editor.EditorHomeData
import co.meldalix.android.ui.model.club.editor.GetEditorHomeDataResult
import co.meldalix.android.ui.model.club.editor.GetEmbedLinkInfoResult
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.serialize.VlumMoshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant

class EditorRepositoryImpl(
  private val editorState: EditorState,
  private val api: VlumEditorApi,
  private val clubApi: VlumClubApi,
  private val keyValueDao: KeyValueDao
) : EditorRepository {
  override fun getEditingDataFlow(): StateFlow<EditingData?> = editorState.editingDataFlow

  override fun createEditingData(editingData: EditingData) =
    editorState.createEditingData(editingData)

  override fun updateEditingData(title: String?, board: EditingDataTargetBoard?) =
    editorState.updateEditingData(title, board)

  /**
   * With a cursor, the blocks go into the paragraph at the cursor and split it; without one they
   * are appended after every existing block.
   */
  override fun insertArticleBlocks(
    blocks: List<ArticleBlock>,
    cursorPosition: EditorCursorPosition?
  ) = when {
    cursorPosition != null -> {
      splitAndInsertArticleBlocks(
        blocks = blocks,
        cursorPosition = cursorPosition
      )
    }
    else -> insertArticleBlocksLast(blocks = blocks)
  }

  /**
   * 分割插入
   */
  private fun splitAndInsertArticleBlocks(
    blocks: List<ArticleBlock>,
    cursorPosition: EditorCursorPosition
  ) {
    editorState.updateArticleBlocks {
      // Only paragraphs can be split: a local one matches on localId and a remote one on id, and
      // any other block type never matches.
      val targetBlockIndex = it.indexOfFirst {
        when (it) {
          is ArticleBlock.Local.Paragraph ->
            cursorPosition.articleBlockId == it.localId
          is ArticleBlock.Remote.Paragraph ->
            cursorPosition.articleBlockId == it.id
          else -> false
        }
      }.takeIf { it >= 0 }
      // Returning the list unchanged from the transform leaves the state as it was, so an unknown
      // cursor target drops the insert instead of appending it.
      if (targetBlockIndex == null) {
        DlLog.w(
          TAG,
          "try splitAndInsertArticleBlocks targetBlockIndex not exist, cursorPosition: $cursorPosition"
        )
        return@updateArticleBlocks it
      }

      val targetBlock = it.getOrNull(targetBlockIndex)
      val newSplitBlocks = when (targetBlock) {
        is ArticleBlock.Local.Paragraph -> {
          // Example: for the text "Hello world" at position 5, trimming gives "Hello" and "world".
          // The position must lie within 0..text.length, or substring throws.
          val resultText = targetBlock
            .text
            .substring(0 until cursorPosition.position)
            .trimEnd()
          val remainingResultText = targetBlock
            .text
            .substring(cursorPosition.position until targetBlock.text.length)
            .trimStart()

          ArticleBlock.Local.Paragraph(text = resultText)
            .let { resultBlock ->
              if (remainingResultText.isEmpty()) {
                // When nothing follows the cursor, no trailing paragraph is built, so inserting at
                // the end of a paragraph adds no empty block.
                resultBlock to null
              } else {
                resultBlock to ArticleBlock.Local.Paragraph(text = remainingResultText)
              }
            }
        }
        is ArticleBlock.Remote.Paragraph -> {
          val resultText = targetBlock
            .text
            .substring(0 until cursorPosition.position)
            .trimEnd()
          val remainingResultText = targetBlock
            .text
            .substring(cursorPosition.position until targetBlock.text.length)
            .trimStart()

          // A split remote paragraph is replaced by Local paragraphs built only from its text, so
          // its remote id does not carry over to the halves.
          ArticleBlock.Local.Paragraph(text = resultText)
            .let { resultBlock ->
              if (remainingResultText.isEmpty()) {
                resultBlock to null
              } else {
                resultBlock to ArticleBlock.Local.Paragraph(text = remainingResultText)
              }
            }
        }
        else -> {
          DlLog.w(
            TAG,
            "try splitAndInsertArticleBlocks targetBlock not exist, cursorPosition: $cursorPosition"
          )
          return@updateArticleBlocks it
        }
      }

      val (firstPart, secondPart) = newSplitBlocks

      // The new order is the blocks before the target, the first half, the inserted blocks, the
      // second half if there is one, then the blocks after the target. Example: [A, P, B] with P
      // split around inserted [X] gives [A, P1, X, P2, B].
      it.subList(0, targetBlockIndex)
        .plus(listOf(firstPart))
        .plus(blocks)
        .plus(if (secondPart != null) listOf(secondPart) else emptyList())
        .plus(
          it.subList(
            targetBlockIndex + 1,
            it.size
          )
        )
    }
  }

  private fun insertArticleBlocksLast(blocks: List<ArticleBlock>) =
    editorState.updateArticleBlocks {
      it + blocks
    }

  override fun updateParagraphArticleBlock(
    id: String,
    update: (ArticleBlock) -> ArticleBlock
  ) = editorState.updateParagraphArticleBlock(id, update)

  override fun moveArticleBlocks(from: Int, to: Int) =
    editorState.updateArticleBlocks {
      it.toMutableList().apply {
        // The removal runs first, so to indexes the list after the element is taken out. Example:
        // [A, B, C] with from 0 and to 2 gives [B, C, A]. Indices out of range throw
        // IndexOutOfBoundsException.
        add(to, removeAt(from))
      }.toList()
    }

  override fun deleteArticleBlock(id: String) = editorState.deleteArticleBlock(id)

  override fun clearEditingData() = editorState.clearEditingData()

  override suspend fun getEditorHomeData(
    clubId: String
  ): GetEditorHomeDataResult = withContext(Dispatchers.IO) {
    val result = clubApi.getClubMe(clubId).let {
      when (it) {
        is NetworkResponse.Success -> {
          // A successful response with no me member still counts as a failure, because the editor
          // home data needs the caller's own club membership.
          when (it.body.me != null) {
            true -> {
              GetEditorHomeDataResult.Succeeded(
                EditorHomeData(
                  club = it.body.club.toClub(),
                  myMember = it.body.me!!.toClubMember(),
                  isSubscriptionTabVisible = it.body.club.isSubscriptionTabVisible
                )
              )
            }

            else -> {
              GetEditorHomeDataResult.Failed()
            }
          }
        }
        is NetworkResponse.ApiError -> {
          GetEditorHomeDataResult.Failed(it.body.desc)
        }
        else -> {
          GetEditorHomeDataResult.Failed()
        }
      }
    }

    DlLog.d(TAG, "getEditorHomeData, result: $result")

    result
  }

  override suspend fun getEmbedLinkInfo(
    url: String
  ): GetEmbedLinkInfoResult =
    api.fetchEmbedLinkInfo(url).let {
      // Unlike getEditorHomeData, this call runs in the caller's coroutine context. A success
      // whose block cannot become a local embed block is reported as Failed with no message.
      when (it) {
        is NetworkResponse.Success -> {
          it.body.block.toLocalEmbedArticleBlockOrNull()?.let {
            GetEmbedLinkInfoResult.Succeeded(it)
          } ?: GetEmbedLinkInfoResult.Failed()
        }
        is NetworkResponse.ApiError -> GetEmbedLinkInfoResult.Failed(it.body.desc)
        else -> GetEmbedLinkInfoResult.Failed()
      }
    }

  /**
   * Emits true while no hide-until time is stored or that time has passed. Instant.now() is
   * checked only when the DAO emits, so expiry is seen on the next emission, not when the time
   * passes. distinctUntilChanged drops repeated values.
   */
  override fun getTutorialVisibilityFlow() =
    keyValueDao.getFlow(KEY_TUTORIAL_VISIBILITY)
      .map {
        it?.let {
          // If no Instant can be read from the JSON, the result is null and the tutorial counts as
          // visible.
          VlumMoshi.fromJson(it.valueJson, Instant::class.java)
        }
      }
      .map { it == null || it < Instant.now() }
      .distinctUntilChanged()

  override suspend fun setTutorialHidden() {
    // The value is a future Instant in Moshi's JSON form, which getTutorialVisibilityFlow reads
    // back with the same Instant type.
    keyValueDao.set(
      KeyValueEntity(
        key = KEY_TUTORIAL_VISIBILITY,
        // hidden for one year (365 days)
        valueJson = VlumMoshi.moshi.adapter(Instant::class.java)
          .toJson(Instant.now().plusSeconds(365L * 24 * 60 * 60))
      )
    )
  }

  companion object {
    private const val TAG = "EditorRepoImpl"
    /**
     * Both the visibility flow and setTutorialHidden use this key, so renaming it makes hide times
     * already stored be ignored and the tutorial show again.
     */
    private const val KEY_TUTORIAL_VISIBILITY = "editorTutorialHideUntil"
  }
}
