/*
 * Turns article blocks into the entries of an editor list, one variant per block kind, plus a
 * fixed title entry and a fixed add-paragraph entry. Each variant is built through a companion
 * `create` overload that takes a Local or a Remote block and puts the block's data both in its own
 * fields and in an initial `ObservableField` UI state. Local blocks supply `localId` and remote
 * blocks supply `id`, so either kind can become the same variant. Later changes go through
 * `updateUiState`, which copies the current state and changes only the arguments that are not
 * null. `hasSameContents` compares two items of the same variant, each by its own rule.
 */
package co.meldalix.android.ui.model.club.editor

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import co.meldalix.android.R
import co.meldalix.android.ui.model.article.ArticleBlock
import co.meldalix.android.ui.model.article.ArticleBlockData
import co.meldalix.android.ui.model.article.ArticleBlockFallbackData
import co.meldalix.android.utils.common.extension.update

/**
 * Sealed so that code matching on items must cover every variant listed here, including the nested
 * `MediaFile` pair.
 */
sealed class EditorItem {
    /**
     * `Title` and `AddParagraph` use fixed constants, so two instances of either share one id.
     * Every other variant takes the block's `localId` or remote `id`.
     */
    abstract val id: String

    /**
     * Rules differ by variant. `Title`, `Paragraph` and `AddParagraph` check only type and id.
     * `MediaFile` items compare their whole block. `UploadedImage`, `OEmbedVideo`, `OEmbedRich`,
     * `GeneralLink` and `Unknown` compare their block data. No variant compares its `uiState`.
     */
    abstract fun hasSameContents(item: EditorItem): Boolean

    data class Title(
        val titleInputBinding: MutableLiveData<String>,
        val uiState: ObservableField<EditorTitleItemUiState>
    ) : EditorItem() {
        /**
         * Always "title", whatever the text, so any two `Title` items have equal ids.
         */
        override val id = ID

        override fun hasSameContents(item: EditorItem): Boolean {
            // Text is not compared, so a `Title` reading "A" and one reading "B" count as having
            // the same contents.
            return item is Title && id == item.id
        }

        /**
         * Null means keep the current value. For example, `updateUiState(isInputEnabled = true)`
         * on ("A", false, false) gives ("A", true, false).
         */
        fun updateUiState(
            title: String? = null,
            isInputEnabled: Boolean? = null,
            isHintVisible: Boolean? = null
        ) {
            uiState.update {
                // If the field holds null, the lambda returns null and no state is made.
                it?.copy(
                    title = title ?: it.title,
                    isInputEnabled = isInputEnabled ?: it.isInputEnabled,
                    isHintVisible = isHintVisible ?: it.isHintVisible
                )
            }
        }

        companion object {
            private const val ID = "title"

            /**
             * Puts the text in two separate holders. A later change to `titleInputBinding` does
             * not reach `uiState.title` unless `updateUiState(title = ...)` is also called.
             */
            fun create(text: String): Title {
                return Title(
                    MutableLiveData(text),
                    ObservableField(
                        EditorTitleItemUiState(
                            title = text,
                            isInputEnabled = false,
                            isHintVisible = false
                        )
                    )
                )
            }
        }
    }

    /**
     * The text lives in the mutable `textInputBinding` and in `uiState`, not in an immutable
     * field, so content checks rely on the id alone.
     */
    data class Paragraph(
        override val id: String,
        val textInputBinding: MutableLiveData<String>,
        val uiState: ObservableField<EditorParagraphItemUiState>
    ) : EditorItem() {
        override fun hasSameContents(item: EditorItem): Boolean {
            // Like `Title`, typed text does not count. Two paragraphs with one id compare as the
            // same, even if their text differs.
            return item is Paragraph && id == item.id
        }

        /**
         * Same merge rule as `Title.updateUiState`: each null argument keeps the field's current
         * value.
         */
        fun updateUiState(
            text: String? = null,
            isInputEnabled: Boolean? = null,
            isHintVisible: Boolean? = null
        ) {
            uiState.update {
                it?.copy(
                    text = text ?: it.text,
                    isInputEnabled = isInputEnabled ?: it.isInputEnabled,
                    isHintVisible = isHintVisible ?: it.isHintVisible
                )
            }
        }

        companion object {
            /**
             * Local blocks have no server id yet, so `localId` becomes the item id.
             */
            fun create(articleBlock: ArticleBlock.Local.Paragraph): Paragraph {
                return Paragraph(
                    articleBlock.localId,
                    MutableLiveData(articleBlock.text),
                    ObservableField(
                        EditorParagraphItemUiState(
                            text = articleBlock.text,
                            isInputEnabled = false,
                            isHintVisible = false
                        )
                    )
                )
            }

            /**
             * Same shape as the local factory, but the id comes from the block's remote `id`. Both
             * start with input disabled and the hint hidden.
             */
            fun create(articleBlock: ArticleBlock.Remote.Paragraph): Paragraph {
                return Paragraph(
                    articleBlock.id,
                    MutableLiveData(articleBlock.text),
                    ObservableField(
                        EditorParagraphItemUiState(
                            text = articleBlock.text,
                            isInputEnabled = false,
                            isHintVisible = false
                        )
                    )
                )
            }
        }
    }

    /**
     * The block data is held twice, once here and once inside `uiState`. `hasSameContents` reads
     * only this field.
     */
    data class UploadedImage(
        override val id: String,
        val articleBlockData: ArticleBlockData.UploadedImage,
        val uiState: ObservableField<EditorUploadedImageItemUiState>
    ) : EditorItem() {
        override fun hasSameContents(item: EditorItem): Boolean {
            // Equality of the `ArticleBlockData.UploadedImage` values decides the result, and the
            // id is ignored.
            return item is UploadedImage && articleBlockData == item.articleBlockData
        }

        companion object {
            /**
             * Only a remote factory exists for this type, and the delete button starts enabled.
             * There is no `updateUiState`, so the state keeps these initial values.
             */
            fun create(articleBlock: ArticleBlock.Remote.UploadedImage): UploadedImage {
                return UploadedImage(
                    articleBlock.id,
                    articleBlock.data,
                    ObservableField(
                        EditorUploadedImageItemUiState(
                            articleBlockData = articleBlock.data,
                            isDeleteButtonEnabled = true
                        )
                    )
                )
            }
        }
    }

    /**
     * `uiState` is abstract and typed to the shared parent state, so one `updateUiState` serves
     * both the `Local` and `Remote` subclasses.
     */
    sealed class MediaFile : EditorItem() {
        abstract val uiState: ObservableField<EditorMediaFileItemUiState>

        /**
         * Only the highlight flag can change here. The delete-button flag keeps its value from
         * `create`.
         */
        fun updateUiState(isHighlighted: Boolean? = null) {
            uiState.update {
                // Each state subclass is a separate data class with its own `copy`, so the branch
                // picks the right one. The state's concrete type stays the same after the update.
                when (it) {
                    is EditorMediaFileItemUiState.Local -> it.copy(
                        isHighlighted = isHighlighted ?: it.isHighlighted
                    )
                    is EditorMediaFileItemUiState.Remote -> it.copy(
                        isHighlighted = isHighlighted ?: it.isHighlighted
                    )
                    // A null state stays null, as in the other variants.
                    null -> null
                }
            }
        }

        data class Local(
            val articleBlock: ArticleBlock.Local.MediaFile,
            override val uiState: ObservableField<EditorMediaFileItemUiState>
        ) : MediaFile() {
            /**
             * Computed once from the block at construction. The id is the block's `localId`.
             */
            override val id = articleBlock.localId

            override fun hasSameContents(item: EditorItem): Boolean {
                // Compares the whole local block, not just its id.
                return item is Local && articleBlock == item.articleBlock
            }
        }

        data class Remote(
            val articleBlock: ArticleBlock.Remote.MediaFile,
            override val uiState: ObservableField<EditorMediaFileItemUiState>
        ) : MediaFile() {
            /**
             * Remote items take the block's server `id`.
             */
            override val id = articleBlock.id

            override fun hasSameContents(item: EditorItem): Boolean {
                // Two `Remote` items match only when their whole remote blocks are equal. A
                // `Local` item never matches a `Remote` one.
                return item is Remote && articleBlock == item.articleBlock
            }
        }

        /**
         * The overloads return the concrete `Local` or `Remote` type, and each wraps the block in
         * the matching state subclass.
         */
        companion object {
            /**
             * The item and its initial state share the same block. Delete starts enabled and
             * highlight starts off.
             */
            fun create(articleBlock: ArticleBlock.Local.MediaFile): Local {
                return Local(
                    articleBlock,
                    ObservableField(
                        EditorMediaFileItemUiState.Local(
                            articleBlock = articleBlock,
                            isDeleteButtonEnabled = true,
                            isHighlighted = false
                        )
                    )
                )
            }

            /**
             * Mirrors the local factory, but wraps the block in
             * `EditorMediaFileItemUiState.Remote`.
             */
            fun create(articleBlock: ArticleBlock.Remote.MediaFile): Remote {
                return Remote(
                    articleBlock,
                    ObservableField(
                        EditorMediaFileItemUiState.Remote(
                            articleBlock = articleBlock,
                            isDeleteButtonEnabled = true,
                            isHighlighted = false
                        )
                    )
                )
            }
        }
    }

    /**
     * Identity comes from the block id, while content checks use the embed data.
     */
    data class OEmbedVideo(
        override val id: String,
        val articleBlockData: ArticleBlockData.OEmbedVideo,
        val uiState: ObservableField<EditorOEmbedVideoItemUiState>
    ) : EditorItem() {
        override fun hasSameContents(item: EditorItem): Boolean {
            return item is OEmbedVideo && articleBlockData == item.articleBlockData
        }

        /**
         * Changes any mix of loading, delete-button and highlight flags. Each null argument keeps
         * the current value.
         */
        fun updateUiState(
            isLoading: Boolean? = null,
            isDeleteButtonEnabled: Boolean? = null,
            isHighlighted: Boolean? = null
        ) {
            uiState.update {
                it?.copy(
                    isLoading = isLoading ?: it.isLoading,
                    isDeleteButtonEnabled = isDeleteButtonEnabled ?: it.isDeleteButtonEnabled,
                    isHighlighted = isHighlighted ?: it.isHighlighted
                )
            }
        }

        companion object {
            /**
             * Starts not loading, with delete enabled and highlight off. The remote overload below
             * differs only in taking `id` instead of `localId`.
             */
            fun create(articleBlock: ArticleBlock.Local.OEmbedVideo): OEmbedVideo {
                return OEmbedVideo(
                    articleBlock.localId,
                    articleBlock.data,
                    ObservableField(
                        EditorOEmbedVideoItemUiState(
                            articleBlockData = articleBlock.data,
                            isLoading = false,
                            isDeleteButtonEnabled = true,
                            isHighlighted = false
                        )
                    )
                )
            }

            fun create(articleBlock: ArticleBlock.Remote.OEmbedVideo): OEmbedVideo {
                return OEmbedVideo(
                    articleBlock.id,
                    articleBlock.data,
                    ObservableField(
                        EditorOEmbedVideoItemUiState(
                            articleBlockData = articleBlock.data,
                            isLoading = false,
                            isDeleteButtonEnabled = true,
                            isHighlighted = false
                        )
                    )
                )
            }
        }
    }

    /**
     * Same structure and rules as `OEmbedVideo`, for the rich embed data type.
     */
    data class OEmbedRich(
        override val id: String,
        val articleBlockData: ArticleBlockData.OEmbedRich,
        val uiState: ObservableField<EditorOEmbedRichItemUiState>
    ) : EditorItem() {
        override fun hasSameContents(item: EditorItem): Boolean {
            return item is OEmbedRich && articleBlockData == item.articleBlockData
        }

        /**
         * Same three-flag merge as `OEmbedVideo.updateUiState`.
         */
        fun updateUiState(
            isLoading: Boolean? = null,
            isDeleteButtonEnabled: Boolean? = null,
            isHighlighted: Boolean? = null
        ) {
            uiState.update {
                it?.copy(
                    isLoading = isLoading ?: it.isLoading,
                    isDeleteButtonEnabled = isDeleteButtonEnabled ?: it.isDeleteButtonEnabled,
                    isHighlighted = isHighlighted ?: it.isHighlighted
                )
            }
        }

        companion object {
            fun create(articleBlock: ArticleBlock.Local.OEmbedRich): OEmbedRich {
                return OEmbedRich(
                    articleBlock.localId,
                    articleBlock.data,
                    ObservableField(
                        EditorOEmbedRichItemUiState(
                            articleBlockData = articleBlock.data,
                            isLoading = false,
                            isDeleteButtonEnabled = true,
                            isHighlighted = false
                        )
                    )
                )
            }

            fun create(articleBlock: ArticleBlock.Remote.OEmbedRich): OEmbedRich {
                return OEmbedRich(
                    articleBlock.id,
                    articleBlock.data,
                    ObservableField(
                        EditorOEmbedRichItemUiState(
                            articleBlockData = articleBlock.data,
                            isLoading = false,
                            isDeleteButtonEnabled = true,
                            isHighlighted = false
                        )
                    )
                )
            }
        }
    }

    /**
     * Exposes the link, preview image and image visibility as properties computed from
     * `articleBlockData` when the item is built.
     */
    data class GeneralLink(
        override val id: String,
        val articleBlockData: ArticleBlockData.GeneralLink,
        val uiState: ObservableField<EditorGeneralLinkItemUiState>
    ) : EditorItem() {
        /**
         * These body properties are derived once at construction. They stay consistent because
         * `articleBlockData` is a `val`.
         */
        val link = articleBlockData.link
        val image = articleBlockData.meta.ogImage
        /**
         * True only when the metadata carries an `ogImage`. For example, null `ogImage` gives
         * false.
         */
        val isImageVisible = image != null

        override fun hasSameContents(item: EditorItem): Boolean {
            return item is GeneralLink && articleBlockData == item.articleBlockData
        }

        /**
         * Needs a `Context` to read the string resource, so it is a function rather than a
         * property. A non-null block title always wins over the default.
         */
        fun buildTitle(context: Context): String {
            return articleBlockData.title
                ?: context.getString(R.string.editor_article_block_general_link_default_title)
        }

        /**
         * Unlike the embed variants there is no loading flag, so only delete and highlight can
         * change.
         */
        fun updateUiState(
            isDeleteButtonEnabled: Boolean? = null,
            isHighlighted: Boolean? = null
        ) {
            uiState.update {
                it?.copy(
                    isDeleteButtonEnabled = isDeleteButtonEnabled ?: it.isDeleteButtonEnabled,
                    isHighlighted = isHighlighted ?: it.isHighlighted
                )
            }
        }

        companion object {
            fun create(articleBlock: ArticleBlock.Local.GeneralLink): GeneralLink {
                return GeneralLink(
                    articleBlock.localId,
                    articleBlock.data,
                    ObservableField(
                        EditorGeneralLinkItemUiState(
                            articleBlockData = articleBlock.data,
                            isDeleteButtonEnabled = true,
                            isHighlighted = false
                        )
                    )
                )
            }

            fun create(articleBlock: ArticleBlock.Remote.GeneralLink): GeneralLink {
                return GeneralLink(
                    articleBlock.id,
                    articleBlock.data,
                    ObservableField(
                        EditorGeneralLinkItemUiState(
                            articleBlockData = articleBlock.data,
                            isDeleteButtonEnabled = true,
                            isHighlighted = false
                        )
                    )
                )
            }
        }
    }

    /**
     * `fallbackData` may be null, and then every derived display property below is null or false.
     */
    data class Unknown(
        override val id: String,
        val fallbackData: ArticleBlockFallbackData?,
        val uiState: ObservableField<EditorUnknownItemUiState>
    ) : EditorItem() {
        /**
         * Each property reads through a null-safe chain. With null `fallbackData`, `link`, `image`
         * and `title` are all null.
         */
        val link = fallbackData?.link
        val image = fallbackData?.image
        /**
         * The visibility flags are fixed at construction from whether `image` and `title` are
         * present.
         */
        val isImageVisible = image != null
        val title = fallbackData?.title
        val isTitleVisible = title != null

        override fun hasSameContents(item: EditorItem): Boolean {
            // Two `Unknown` items with null `fallbackData` count as having the same contents,
            // whatever their ids.
            return item is Unknown && fallbackData == item.fallbackData
        }

        /**
         * Falls back to the default resource text both when `fallbackData` is null and when its
         * `text` is null.
         */
        fun buildFallbackText(context: Context): String {
            return fallbackData?.text
                ?: context.getString(R.string.editor_article_block_unknown_default_text)
        }

        /**
         * Only the delete-button flag can change. Unknown items have no highlight or loading
         * state.
         */
        fun updateUiState(isDeleteButtonEnabled: Boolean? = null) {
            uiState.update {
                it?.copy(isDeleteButtonEnabled = isDeleteButtonEnabled ?: it.isDeleteButtonEnabled)
            }
        }

        companion object {
            /**
             * The state gets the same possibly-null `fallbackData`, with delete enabled.
             */
            fun create(articleBlock: ArticleBlock.Local.Unknown): Unknown {
                return Unknown(
                    articleBlock.localId,
                    articleBlock.fallbackData,
                    ObservableField(
                        EditorUnknownItemUiState(
                            fallbackData = articleBlock.fallbackData,
                            isDeleteButtonEnabled = true
                        )
                    )
                )
            }

            fun create(articleBlock: ArticleBlock.Remote.Unknown): Unknown {
                return Unknown(
                    articleBlock.id,
                    articleBlock.fallbackData,
                    ObservableField(
                        EditorUnknownItemUiState(
                            fallbackData = articleBlock.fallbackData,
                            isDeleteButtonEnabled = true
                        )
                    )
                )
            }
        }
    }

    /**
     * The private constructor makes `create` the only way in, so every `AddParagraph` has the id
     * "addParagraph".
     */
    data class AddParagraph private constructor(
        override val id: String
    ) : EditorItem() {
        override fun hasSameContents(item: EditorItem): Boolean {
            // Since the id is always the same constant, any two `AddParagraph` items compare as
            // having the same contents.
            return item is AddParagraph && id == item.id
        }

        companion object {
            private const val ID = "addParagraph"

            fun create(): AddParagraph {
                return AddParagraph(ID)
            }
        }
    }
}
