/*
 * Closed set of three pack labels: none, club-member-only or subscriber-only.
 */
package co.meldalix.android.ui.model.sticker

sealed class StickerPackLabel {

    object None : StickerPackLabel()

    object ClubMemberOnly : StickerPackLabel()

    object SubscriberOnly : StickerPackLabel()
}
