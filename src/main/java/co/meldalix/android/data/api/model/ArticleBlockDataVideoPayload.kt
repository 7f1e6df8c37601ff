package co.meldalix.android.data.api.model

import android.util.Size
import co.meldalix.android.ui.model.article.ArticleBlockDataVideo
import com.squareup.moshi.JsonClass

/** A video embed given as [html] markup, shown at [width] x [height]. */
@JsonClass(generateAdapter = true)
data class ArticleBlockDataVideoPayload(
    val html: String,
    val width: Int,
    val height: Int,
) {
    /**
     * Width and height go into Size unchecked, so negative or zero values from the payload pass
     * through.
     */
    fun toArticleBlockDataVideo(): ArticleBlockDataVideo =
        ArticleBlockDataVideo(html = html, size = Size(width, height))
}
