/*
 * Holds the one draft being edited as a StateFlow that is null when nothing is open, behind a
 * lazily created shared instance. createEditingData must run first: each update method copies the
 * current value and, when it is null, only logs a warning and leaves it null. clearEditingData
 * puts it back to null.
 */
package co.meldalix.android.data.state

import co.meldalix.android.ui.model.article.ArticleBlock
import co.meldalix.android.ui.model.club.editor.EditingData
import co.meldalix.android.ui.model.club.editor.EditingDataTargetBoard
import co.meldalix.android.utils.common.log.DlLog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class EditorState private constructor() {
    private val _editingDataFlow = MutableStateFlow<EditingData?>(null)
    val editingDataFlow = _editingDataFlow.asStateFlow()

    fun createEditingData(editingData: EditingData) {
        _editingDataFlow.value = editingData
    }

    fun updateEditingData(title: String? = null, board: EditingDataTargetBoard? = null) {
        // update retries this lambda if another thread changes the value first, so the warning and
        // any function passed in can run more than once.
        _editingDataFlow.update {
            if (it == null) {
                DlLog.w(TAG, "try updateEditingData but data null")
            }
            // Null arguments keep the current field, so updateEditingData(title = "A") leaves the
            // board as it is, and neither field can be set back to null here.
            it?.copy(
                title = title ?: it.title,
                targetBoard = board ?: it.targetBoard
            )
        }
    }

    fun updateArticleBlocks(update: (List<ArticleBlock>) -> List<ArticleBlock>) {
        _editingDataFlow.update {
            if (it == null) {
                DlLog.w(TAG, "try insertArticleBlocksLast but data null")
            }
            // The caller's function maps the whole current block list to the list that replaces
            // it.
            it?.copy(blocks = update(it.blocks))
        }
    }

    fun updateParagraphArticleBlock(
        id: String,
        update: (block: ArticleBlock) -> ArticleBlock
    ) {
        _editingDataFlow.update {
            if (it == null) {
                DlLog.w(TAG, "try updateArticleBlock but data null")
            }
            val updatedBlocks = it?.blocks?.toMutableList()?.apply {
                // Works on a copy and replaces every paragraph whose key matches: localId for
                // local paragraphs, id for remote ones. All other blocks stay as they are.
                replaceAll { block ->
                    when (block) {
                        is ArticleBlock.Local.Paragraph if id == block.localId -> update(block)
                        is ArticleBlock.Remote.Paragraph if id == block.id -> update(block)
                        else -> block
                    }
                }
            }
            it?.copy(blocks = updatedBlocks ?: listOf())
        }
    }

    fun deleteArticleBlock(id: String) {
        _editingDataFlow.update {
            if (it == null) {
                DlLog.w(TAG, "try deleteArticleBlock but data null")
            }
            // Keeps each block whose key differs from id, comparing localId for Local and Uploaded
            // blocks and id for Remote ones. An unknown id leaves the list's contents unchanged.
            it?.copy(blocks = it.blocks.filter { block ->
                when (block) {
                    is ArticleBlock.Local -> block.localId != id
                    is ArticleBlock.Uploaded -> block.localId != id
                    is ArticleBlock.Remote -> block.id != id
                }
            })
        }
    }

    fun clearEditingData() {
        _editingDataFlow.value = null
    }

    companion object {
        private const val TAG = "EditorState"

        @Volatile
        private var instance: EditorState? = null

        fun getOrInit(): EditorState =
            instance ?: synchronized(this) {
                instance ?: EditorState().also { instance = it }
            }
    }
}
