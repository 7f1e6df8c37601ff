/*
 * Maps the current user's subscription-UI visibility to the AR camera subscription dialog's title,
 * description and subscribe-button string ids, and to whether its subscribe-again button is
 * enabled, computing each once at construction.
 */
package co.meldalix.android.ui.model.camera

import co.meldalix.android.R
import co.meldalix.android.ui.model.Me

data class ArCameraSubscriptionDialogUiState(
    private val me: Me? = null,
    private val data: ArCameraSubscriptionDialogData,
) {
    /**
     * With no user every text id is null; visibility false picks the alternate wording for hidden
     * subscription UI.
     */
    val titleResId: Int? = when (me?.isSubscriptionUiVisible) {
        true -> R.string.ar_camera_subscription_dialog_title
        false -> R.string.ar_camera_subscription_dialog_title_for_hiding_subscription_ui
        null -> null
    }

    val descriptionResId: Int? = when (me?.isSubscriptionUiVisible) {
        true -> R.string.ar_camera_subscription_dialog_description
        false -> R.string.ar_camera_subscription_dialog_description_for_hiding_subscription_ui
        null -> null
    }

    val subscribeButtonTitleResId: Int? = when (me?.isSubscriptionUiVisible) {
        true -> R.string.ar_camera_subscription_dialog_subscribe_button
        false -> R.string.ar_camera_subscription_dialog_subscribe_button_for_hiding_subscription_ui
        null -> null
    }

    /**
     * Depends only on a user being present, not on their subscription-UI visibility.
     */
    val isSubscribeAgainButtonEnabled: Boolean = me != null
}
