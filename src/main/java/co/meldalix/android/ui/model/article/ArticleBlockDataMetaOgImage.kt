/*
 * Pairs an image URL with an optional android Size that defaults to null.
 */
package co.meldalix.android.ui.model.article

import android.util.Size

data class ArticleBlockDataMetaOgImage(
    val url: String,
    val size: Size? = null
) {
}
