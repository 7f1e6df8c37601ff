/*
 * Wraps optional fallback data, kept private, together with whether the delete button is enabled.
 */
package co.meldalix.android.ui.model.club.editor

import co.meldalix.android.ui.model.article.ArticleBlockFallbackData

data class EditorUnknownItemUiState(
    private val fallbackData: ArticleBlockFallbackData?,
    val isDeleteButtonEnabled: Boolean,
)
