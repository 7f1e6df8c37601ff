/*
 * Wraps each remote article block of a club post in a UI item, with one sealed subclass per block
 * kind. Each subclass copies the block's id and precomputes the values its layout binds to. Items
 * are built through companion create functions that take the matching ArticleBlock.Remote subtype.
 * The two oEmbed items also hold an ObservableField of UI state that starts with isLoading false
 * and changes only through updateUiState, while the other items stay fixed once built. Link and
 * unknown items take a Context to fill a missing title or text from string resources.
 */
package co.meldalix.android.ui.model.club.post

import android.content.Context
import androidx.databinding.ObservableField
import co.meldalix.android.R
import co.meldalix.android.ui.model.Image
import co.meldalix.android.ui.model.Media
import co.meldalix.android.ui.model.article.ArticleBlock
import co.meldalix.android.ui.model.article.ArticleBlockDataMetaOgImage
import co.meldalix.android.utils.common.extension.update

sealed class ClubPostDetailArticleBlockItem {

    /**
     * Every subclass sets this from its wrapped block's id.
     */
    abstract val id: String
    abstract val articleBlock: ArticleBlock

    data class Paragraph(
        override val articleBlock: ArticleBlock.Remote.Paragraph,
    ) : ClubPostDetailArticleBlockItem() {
        override val id: String = articleBlock.id
        val text: String = articleBlock.text

        companion object {
            fun create(articleBlock: ArticleBlock.Remote.Paragraph): Paragraph {
                return Paragraph(articleBlock)
            }
        }
    }

    data class UploadedImage(
        override val articleBlock: ArticleBlock.Remote.UploadedImage,
    ) : ClubPostDetailArticleBlockItem() {
        override val id: String = articleBlock.id
        val image: Image = articleBlock.data.image
        /**
         * Written as width:height without reducing, so an image 1200 wide and 800 high gives
         * "1200:800".
         */
        val dimensionRatio: String = "${image.size.width}:${image.size.height}"

        companion object {
            fun create(articleBlock: ArticleBlock.Remote.UploadedImage): UploadedImage {
                return UploadedImage(articleBlock)
            }
        }
    }

    data class MediaFile(
        override val articleBlock: ArticleBlock.Remote.MediaFile,
    ) : ClubPostDetailArticleBlockItem() {
        override val id: String = articleBlock.id
        val media: Media = articleBlock.data.media
        /**
         * Same unreduced width:height form as UploadedImage, read from the media size.
         */
        val dimensionRatio: String = "${media.size.width}:${media.size.height}"

        companion object {
            fun create(articleBlock: ArticleBlock.Remote.MediaFile): MediaFile {
                return MediaFile(articleBlock)
            }
        }
    }

    data class OEmbedVideo(
        override val articleBlock: ArticleBlock.Remote.OEmbedVideo,
        val uiState: ObservableField<ClubPostDetailArticleBlockOEmbedVideoItemUiState>,
    ) : ClubPostDetailArticleBlockItem() {
        override val id: String = articleBlock.id

        /**
         * A null argument keeps the stored isLoading, so a call with no arguments writes back an
         * equal state. If the field holds null, the lambda returns null and no state is created.
         */
        fun updateUiState(isLoading: Boolean? = null) {
            uiState.update { state ->
                state?.copy(
                    isLoading = isLoading ?: state.isLoading,
                )
            }
        }

        companion object {
            /**
             * A new item always starts with isLoading false, and its state wraps the same block as
             * the item.
             */
            fun create(articleBlock: ArticleBlock.Remote.OEmbedVideo): OEmbedVideo {
                return OEmbedVideo(
                    articleBlock = articleBlock,
                    uiState = ObservableField(
                        ClubPostDetailArticleBlockOEmbedVideoItemUiState(
                            articleBlock = articleBlock,
                            isLoading = false,
                        )
                    ),
                )
            }
        }
    }

    data class OEmbedRich(
        override val articleBlock: ArticleBlock.Remote.OEmbedRich,
        val uiState: ObservableField<ClubPostDetailArticleBlockOEmbedRichItemUiState>,
    ) : ClubPostDetailArticleBlockItem() {
        override val id: String = articleBlock.id

        /**
         * Same rule as OEmbedVideo.updateUiState: null keeps the current isLoading, and a null
         * state stays null.
         */
        fun updateUiState(isLoading: Boolean? = null) {
            uiState.update { state ->
                state?.copy(
                    isLoading = isLoading ?: state.isLoading,
                )
            }
        }

        companion object {
            fun create(articleBlock: ArticleBlock.Remote.OEmbedRich): OEmbedRich {
                return OEmbedRich(
                    articleBlock = articleBlock,
                    uiState = ObservableField(
                        ClubPostDetailArticleBlockOEmbedRichItemUiState(
                            articleBlock = articleBlock,
                            isLoading = false,
                        ),
                    ),
                )
            }
        }
    }

    data class GeneralLink(
        override val articleBlock: ArticleBlock.Remote.GeneralLink,
    ) : ClubPostDetailArticleBlockItem() {
        override val id: String = articleBlock.id
        val link: String = articleBlock.data.link
        /**
         * The og image can be absent, and isImageVisible below is derived from that.
         */
        val image: ArticleBlockDataMetaOgImage? = articleBlock.data.meta.ogImage

        val isImageVisible: Boolean = image != null

        /**
         * The title from the block data wins whenever it is non-null, even if empty. Only a null
         * title falls back to the resource string, which is why this needs a Context rather than
         * being a field.
         */
        fun buildTitle(context: Context): String {
            return articleBlock.data.title ?: context.getString(
                R.string.club_post_detail_article_block_general_link_default_title
            )
        }

        companion object {
            fun create(articleBlock: ArticleBlock.Remote.GeneralLink): GeneralLink {
                return GeneralLink(articleBlock)
            }
        }
    }

    data class Unknown(
        override val articleBlock: ArticleBlock.Remote.Unknown,
    ) : ClubPostDetailArticleBlockItem() {
        override val id: String = articleBlock.id
        /**
         * When fallbackData is null, link, image and title are all null, so both visibility flags
         * below are false.
         */
        val link: String? = articleBlock.fallbackData?.link
        val image: Image? = articleBlock.fallbackData?.image

        val isImageVisible: Boolean = image != null

        val title: String? = articleBlock.fallbackData?.title

        /**
         * Only null hides the title, so an empty title still counts as visible.
         */
        val isTitleVisible: Boolean = title != null

        /**
         * Uses the block's fallback text when present and the resource default only when the text
         * or the whole fallbackData is null.
         */
        fun buildFallbackText(context: Context): String {
            return articleBlock.fallbackData?.text ?: context.getString(
                R.string.club_post_detail_article_block_unknown_default_text
            )
        }

        companion object {
            fun create(articleBlock: ArticleBlock.Remote.Unknown): Unknown {
                return Unknown(articleBlock)
            }
        }
    }
}
