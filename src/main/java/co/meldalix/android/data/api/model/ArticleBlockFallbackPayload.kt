/*
 * Holds a fallback block's title, text, image and link as read from the API. It maps them to
 * ArticleBlockFallbackData and converts the image only when one is present.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.article.ArticleBlockFallbackData
import com.squareup.moshi.JsonClass

/** Plain title + text rendering with an optional image and link. */
@JsonClass(generateAdapter = true)
data class ArticleBlockFallbackPayload(
    val title: String? = null,
    val text: String,
    val image: ImagePayload? = null,
    val link: String? = null,
) {
    fun toFallbackData(): ArticleBlockFallbackData = ArticleBlockFallbackData(
        title = title,
        text = text,
        image = image?.toImage(),
        link = link,
    )
}
