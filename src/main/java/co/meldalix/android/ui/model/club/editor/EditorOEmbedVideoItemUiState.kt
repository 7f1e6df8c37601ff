/*
 * Holds display state for an editor video embed item, deriving its aspect ratio string and
 * thumbnail visibility once at construction.
 */
package co.meldalix.android.ui.model.club.editor

import co.meldalix.android.ui.model.article.ArticleBlockData

data class EditorOEmbedVideoItemUiState(
    private val articleBlockData: ArticleBlockData.OEmbedVideo,
    val isLoading: Boolean,
    val isDeleteButtonEnabled: Boolean,
    val isHighlighted: Boolean,
) {

    private val videoSize =
        articleBlockData.video.size

    val dimensionRatio =
        "${videoSize.width}:${videoSize.height}"

    /**
     * The thumbnail shows only while loading, and only when the block has one.
     */
    val isThumbnailImageViewVisible: Boolean =
        isLoading && articleBlockData.thumbnail != null
}
