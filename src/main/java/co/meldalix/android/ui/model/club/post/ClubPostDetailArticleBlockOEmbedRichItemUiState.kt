/*
 * Chooses the layout for a rich oEmbed block: a known content size selects the fixed-ratio layout,
 * and otherwise wrap-content is used, so exactly one is visible.
 */
package co.meldalix.android.ui.model.club.post

import co.meldalix.android.ui.model.article.ArticleBlock

data class ClubPostDetailArticleBlockOEmbedRichItemUiState(
    val articleBlock: ArticleBlock.Remote.OEmbedRich,
    val isLoading: Boolean
) {

    private val contentSize = articleBlock.data.content.size

    val isFixedRatioLayoutVisible = contentSize != null

    val isWrapContentLayoutVisible = contentSize == null

    /**
     * A width of 16 and height of 9 give "16:9", and with no size the ratio is null.
     */
    val dimensionRatio = if (contentSize != null) {
        "${contentSize.width}:${contentSize.height}"
    } else {
        null
    }
}
