/*
 * Holds optional og title, type, image and URL values, all defaulting to null.
 */
package co.meldalix.android.ui.model.article

data class ArticleBlockDataMeta(
    val ogTitle: String? = null,
    val ogType: String? = null,
    val ogImage: ArticleBlockDataMetaOgImage? = null,
    val ogUrl: String? = null
)
