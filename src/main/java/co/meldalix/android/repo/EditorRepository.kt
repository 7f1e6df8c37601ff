/*
 * Declares the editor's draft state and actions: a StateFlow holding the current EditingData or
 * null, calls to create, clear and patch it, and block insertion, reordering and deletion. It also
 * covers editor home data, link embed lookup and tutorial visibility.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.article.ArticleBlock
import co.meldalix.android.ui.model.club.editor.EditingData
import co.meldalix.android.ui.model.club.editor.EditingDataTargetBoard
import co.meldalix.android.ui.model.club.editor.EditorCursorPosition
import co.meldalix.android.ui.model.club.editor.GetEditorHomeDataResult
import co.meldalix.android.ui.model.club.editor.GetEmbedLinkInfoResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface EditorRepository {
    fun getEditingDataFlow(): StateFlow<EditingData?>

    fun clearEditingData()
    fun createEditingData(editingData: EditingData)
    /**
     * Both parameters default to null, so a caller can pass just one of them.
     */
    fun updateEditingData(title: String? = null, targetBoard: EditingDataTargetBoard? = null)

    suspend fun getEditorHomeData(clubId: String): GetEditorHomeDataResult

    suspend fun getEmbedLinkInfo(url: String): GetEmbedLinkInfoResult

    fun getTutorialVisibilityFlow(): Flow<Boolean>
    suspend fun setTutorialHidden()

    fun insertArticleBlocks(
        blocks: List<ArticleBlock>,
        cursorPosition: EditorCursorPosition?,
    )

    fun updateParagraphArticleBlock(id: String, update: (ArticleBlock) -> ArticleBlock)

    /**
     * Moves blocks by index position, while update and delete find a block by id.
     */
    fun moveArticleBlocks(from: Int, to: Int)

    fun deleteArticleBlock(id: String)
}
