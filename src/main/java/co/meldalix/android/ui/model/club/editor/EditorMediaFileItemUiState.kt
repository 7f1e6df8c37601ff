/*
 * Describes one media file item in the editor, with a Remote or Local variant that each supply the
 * media size from their own article block.
 */
package co.meldalix.android.ui.model.club.editor

import android.util.Size
import co.meldalix.android.ui.model.article.ArticleBlock

sealed class EditorMediaFileItemUiState {

    abstract val mediaSize: Size

    abstract val isDeleteButtonEnabled: Boolean

    abstract val isHighlighted: Boolean

    // Computed on access, since mediaSize is only available once the subclass is initialized
    val dimensionRatio: String
        get() = "${mediaSize.width}:${mediaSize.height}"

    data class Remote(
        private val articleBlock: ArticleBlock.Remote.MediaFile,
        override val isDeleteButtonEnabled: Boolean,
        override val isHighlighted: Boolean
    ) : EditorMediaFileItemUiState() {

        /**
         * Remote blocks carry the size inside their loaded media data, for example 1920 by 1080
         * yielding the ratio "1920:1080".
         */
        override val mediaSize: Size
            get() = articleBlock.data.media.size
    }

    data class Local(
        private val articleBlock: ArticleBlock.Local.MediaFile,
        override val isDeleteButtonEnabled: Boolean,
        override val isHighlighted: Boolean
    ) : EditorMediaFileItemUiState() {

        /**
         * Local blocks expose their size directly.
         */
        override val mediaSize: Size
            get() = articleBlock.size
    }
}
