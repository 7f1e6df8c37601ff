/*
 * Derives a video oEmbed block's aspect ratio and whether its thumbnail is shown.
 */
package co.meldalix.android.ui.model.club.post

import co.meldalix.android.ui.model.article.ArticleBlock

data class ClubPostDetailArticleBlockOEmbedVideoItemUiState(
    val articleBlock: ArticleBlock.Remote.OEmbedVideo,
    val isLoading: Boolean
) {

    private val videoSize = articleBlock.data.video.size

    /**
     * The video size is read without a null check, so the ratio is always built.
     */
    val dimensionRatio = "${videoSize.width}:${videoSize.height}"

    /**
     * The thumbnail shows only while loading and only if the block has one.
     */
    val isThumbnailImageViewVisible = isLoading && articleBlock.data.thumbnail != null
}
