/*
 * Turns an html block payload into the UI ArticleBlockDataContent.
 */
package co.meldalix.android.data.api.model

import android.util.Size

import co.meldalix.android.ui.model.article.ArticleBlockDataContent

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleBlockDataContentPayload(
    val html: String,
    val width: Int? = null,
    val height: Int? = null,
) {
    fun toArticleBlockDataContent(): ArticleBlockDataContent {
        // Size is built only when both values are non-null; width 640 with a null height gives
        // null.
        val dimensions = width?.let { w -> height?.let { h -> Size(w, h) } }
        return ArticleBlockDataContent(html, dimensions)
    }
}
