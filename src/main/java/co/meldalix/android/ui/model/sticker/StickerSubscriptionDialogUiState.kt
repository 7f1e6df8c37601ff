/*
 * Derives the subscription dialog's texts and button state from the loaded me and club. Strings
 * switch on me.isSubscriptionUiVisible: true picks club-named strings, false picks the hiding
 * variants, and null gives empty text and no label.
 */
package co.meldalix.android.ui.model.sticker

import android.content.Context
import androidx.compose.runtime.Stable
import co.meldalix.android.R
import co.meldalix.android.ui.model.Me
import co.meldalix.android.ui.model.club.Club

@Stable
data class StickerSubscriptionDialogUiState(
    private val data: StickerSubscriptionDialogData,
    private val me: Me? = null,
    private val club: Club? = null,
    private val isLoadDataOnProgress: Boolean = false,
) {
    /**
     * Null until me loads, so callers must handle a missing label.
     */
    val subscribeButtonTitleResId = when (me?.isSubscriptionUiVisible) {
        true -> R.string.sticker_subscription_dialog_subscribe_button
        false -> R.string.sticker_subscription_dialog_subscribe_button_for_hiding_subscription_ui
        null -> null
    }

    /**
     * Enabled once me is loaded, whatever its visibility flag.
     */
    val isSubscribeAgainButtonEnabled: Boolean = me != null

    /**
     * If visibility is true but club or its name is still null, the title is empty.
     */
    fun buildTitle(context: Context): String = when {
        club?.name != null && me?.isSubscriptionUiVisible == true -> {
            context.getString(R.string.sticker_subscription_dialog_title, club.name)
        }
        me?.isSubscriptionUiVisible == false -> {
            context.getString(R.string.sticker_subscription_dialog_title_for_hiding_subscription_ui)
        }
        else -> ""
    }

    /**
     * Visible-subscription branch names the club, as buildTitle does.
     */
    fun buildDescription(context: Context): String = when {
        club?.name != null && me?.isSubscriptionUiVisible == true -> {
            context.getString(R.string.sticker_subscription_dialog_description, club.name)
        }
        me?.isSubscriptionUiVisible == false -> {
            context.getString(R.string.sticker_subscription_dialog_description_for_hiding_subscription_ui)
        }
        else -> ""
    }

    /**
     * Mirrors the progress flag given at construction.
     */
    val isLoadingLayoutVisible: Boolean = isLoadDataOnProgress
}
