/*
 * Defines the row kinds of a sticker pack list: a loading placeholder, a pack header, a sticker
 * cell and a failure row. Every row exposes an id. Headers use the pack id and cells use the
 * sticker id, while the loading and failure rows each return a fixed constant.
 */
package co.meldalix.android.ui.model.sticker

import android.content.Context

import co.meldalix.android.R

sealed class StickerPackListItem {

    abstract val id: String

    object Loading : StickerPackListItem() {

        private const val ID = "loading"

        override val id: String
            get() = ID
    }

    data class PackHeader(
        val stickerPackId: String,
        val name: String,
        val label: StickerPackLabel,
        val isSubscriptionUiVisible: Boolean?,
    ) : StickerPackListItem() {

        override val id: String
            get() {
                return stickerPackId
            }

        val isClubMemberOnlyLabelVisible: Boolean =
            label is StickerPackLabel.ClubMemberOnly
        /**
         * The subscriber label shows only when the flag is exactly true, so null or false hides
         * it; the club-member label ignores the flag.
         */
        val isSubscriberOnlyLabelVisible: Boolean =
            (isSubscriptionUiVisible == true) && (label is StickerPackLabel.SubscriberOnly)
    }

    data class PackItem(
        val sticker: Sticker,
        val unlockState: StickerUnlockState,
    ) : StickerPackListItem() {

        val stickerId: String = sticker.id

        /**
         * The lock icon and the dimming both follow only from the Locked state.
         */
        val isLockIconVisible: Boolean =
            (unlockState is StickerUnlockState.Locked)
        val isDimVisible: Boolean =
            (unlockState is StickerUnlockState.Locked)

        override val id: String
            get() {
                return stickerId
            }
    }

    data class LoadFailed(
        val description: String? = null,
    ) : StickerPackListItem() {

        companion object {

            private const val ID = "loadFailed"
        }

        /**
         * Falls back to the default error string when no description was given.
         */
        fun buildDescription(context: Context): String {
            return description ?: context.getString(R.string.vlum_default_error_message)
        }

        override val id: String
            get() = ID
    }
}
