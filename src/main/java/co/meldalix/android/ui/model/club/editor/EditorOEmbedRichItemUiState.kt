/*
 * Holds display state for an editor rich embed item, choosing between a fixed-ratio layout and a
 * wrap-content layout from the embed content size.
 */
package co.meldalix.android.ui.model.club.editor

import co.meldalix.android.ui.model.article.ArticleBlockData

data class EditorOEmbedRichItemUiState(
    private val articleBlockData: ArticleBlockData.OEmbedRich,
    val isLoading: Boolean,
    val isDeleteButtonEnabled: Boolean,
    val isHighlighted: Boolean,
) {

    private val contentSize =
        articleBlockData.content.size

    /**
     * Exactly one of these two flags is true; a null size also leaves dimensionRatio null.
     */
    val isFixedRatioLayoutVisible =
        contentSize != null

    val isWrapContentLayoutVisible =
        contentSize == null

    val dimensionRatio =
        contentSize?.let { "${it.width}:${it.height}" }
}
