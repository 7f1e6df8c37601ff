/*
 * Sealed set of payloads an article block can carry, so a when over ArticleBlockData can be
 * exhaustive without an else branch.
 */
package co.meldalix.android.ui.model.article

import co.meldalix.android.ui.model.Image
import co.meldalix.android.ui.model.Media

sealed class ArticleBlockData {
    data class UploadedImage(val image: Image) : ArticleBlockData()
    data class MediaFile(val media: Media) : ArticleBlockData()
    /**
     * Only title and thumbnail have defaults; link, provider and video must always be supplied.
     */
    data class OEmbedVideo(val link: String, val provider: String, val title: String? = null, val thumbnail: Image? = null, val video: ArticleBlockDataVideo) : ArticleBlockData()
    data class OEmbedRich(val link: String, val provider: String, val title: String? = null, val content: ArticleBlockDataContent) : ArticleBlockData()
    data class GeneralLink(val link: String, val title: String? = null, val meta: ArticleBlockDataMeta) : ArticleBlockData()
}
