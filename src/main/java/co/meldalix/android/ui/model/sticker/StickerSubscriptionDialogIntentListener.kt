/*
 * Callbacks for the dialog's two user actions: subscribing or cancelling.
 */
package co.meldalix.android.ui.model.sticker

interface StickerSubscriptionDialogIntentListener {
    fun onSubscribeButtonClick()

    fun cancel()
}
