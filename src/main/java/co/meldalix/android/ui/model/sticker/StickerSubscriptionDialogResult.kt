/*
 * Outcome carried by a dismiss event: open the subscription flow, or cancelled.
 */
package co.meldalix.android.ui.model.sticker

import androidx.compose.runtime.Stable

sealed class StickerSubscriptionDialogResult {
    @Stable
    object OpenSubscription : StickerSubscriptionDialogResult()

    @Stable
    object Cancelled : StickerSubscriptionDialogResult()
}
