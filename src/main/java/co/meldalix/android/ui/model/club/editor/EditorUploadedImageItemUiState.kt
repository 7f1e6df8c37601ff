/*
 * Exposes an uploaded image block's delete flag and a width:height ratio string taken from its
 * image size.
 */
package co.meldalix.android.ui.model.club.editor

import android.util.Size
import co.meldalix.android.ui.model.article.ArticleBlockData

data class EditorUploadedImageItemUiState(
    private val articleBlockData: ArticleBlockData.UploadedImage,
    val isDeleteButtonEnabled: Boolean,
) {
    private val imageSize: Size = articleBlockData.image.size

    /**
     * For a 1200x800 image this reads "1200:800"; the ratio is not reduced.
     */
    val dimensionRatio: String = "${imageSize.width}:${imageSize.height}"
}
