/*
 * Editor state for one general link block: private block data, plus delete and highlight flags.
 */
package co.meldalix.android.ui.model.club.editor

import co.meldalix.android.ui.model.article.ArticleBlockData

data class EditorGeneralLinkItemUiState(
    private val articleBlockData: ArticleBlockData.GeneralLink,
    val isDeleteButtonEnabled: Boolean,
    val isHighlighted: Boolean
)
