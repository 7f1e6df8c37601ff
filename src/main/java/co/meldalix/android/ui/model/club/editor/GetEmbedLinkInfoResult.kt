/*
 * Fetching embed link info yields either an article block or a failure with an optional
 * description.
 */
package co.meldalix.android.ui.model.club.editor

import co.meldalix.android.ui.model.article.ArticleBlock

sealed class GetEmbedLinkInfoResult {
    data class Succeeded(
        val articleBlock: ArticleBlock,
    ) : GetEmbedLinkInfoResult()

    data class Failed(
        val description: String? = null,
    ) : GetEmbedLinkInfoResult()
}
