/*
 * Dialog event type; its only case, Dismiss, carries a StickerSubscriptionDialogResult.
 */
package co.meldalix.android.ui.model.sticker

import androidx.compose.runtime.Stable

sealed class StickerSubscriptionDialogUiEvent {
    @Stable
    data class Dismiss(val result: StickerSubscriptionDialogResult) : StickerSubscriptionDialogUiEvent()
}
