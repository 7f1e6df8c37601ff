/*
 * Holds an article block's required text with an optional title, image and link.
 */
package co.meldalix.android.ui.model.article

import co.meldalix.android.ui.model.Image

data class ArticleBlockFallbackData(
    val title: String? = null,
    val text: String,
    val image: Image? = null,
    val link: String? = null
)
