/*
 * Holds an og image entry and maps it to ArticleBlockDataMetaOgImage, passing on url and
 * dimensions but not type.
 */
package co.meldalix.android.data.api.model

import android.util.Size

import co.meldalix.android.ui.model.article.ArticleBlockDataMetaOgImage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleBlockDataMetaOgImagePayload(
    val url: String,
    val type: String? = null,
    val width: Int? = null,
    val height: Int? = null,
) {
    fun toArticleBlockDataMetaOgImage(): ArticleBlockDataMetaOgImage {
        // Non-null only when width and height both are, for example 1200 and 630.
        val dimensions = width?.let { w -> height?.let { h -> Size(w, h) } }
        return ArticleBlockDataMetaOgImage(url, dimensions)
    }
}
