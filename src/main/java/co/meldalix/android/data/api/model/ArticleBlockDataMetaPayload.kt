/*
 * Holds the og fields of an article block's meta object as read from JSON, and maps them to the UI
 * model ArticleBlockDataMeta.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.article.ArticleBlockDataMeta
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleBlockDataMetaPayload(
    val ogTitle: String? = null,
    val ogType: String? = null,
    val ogImage: ArticleBlockDataMetaOgImagePayload? = null,
    val ogUrl: String? = null,
) {
    /**
     * ogUrl is not passed on to the UI model, and a null ogImage stays null.
     */
    fun toArticleBlockDataMeta(): ArticleBlockDataMeta =
        ArticleBlockDataMeta(
            ogTitle = ogTitle,
            ogType = ogType,
            ogImage = ogImage?.toArticleBlockDataMetaOgImage(),
        )
}
