/*
 * Sealed tooltip kinds, each object carrying its own constant string key for lookups by key.
 */
package co.meldalix.android.ui.model.tooltip

sealed class TooltipType {
    abstract val key: String

    object CommentAddMedia : TooltipType() {
        override val key = "commentAddMediaTooltipHideUntil"
    }

    object CommentAddSticker : TooltipType() {
        override val key = "commentAddStickerTooltipHideUntil"
    }
}
