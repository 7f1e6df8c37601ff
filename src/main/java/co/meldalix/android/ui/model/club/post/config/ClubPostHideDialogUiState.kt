/*
 * Holds the dialog's mode and progress flag and turns them into screen text and button state. Each
 * text builder picks a string resource by whether the config is Hide or Unhide, then resolves it
 * with the given Context. The button is disabled and shows loading while the action is in
 * progress.
 */
package co.meldalix.android.ui.model.club.post.config

import android.content.Context
import co.meldalix.android.R

data class ClubPostHideDialogUiState(
    private val config: ClubPostHideDialogConfig,
    private val isConfigOnProgress: Boolean = false,
) {
    /**
     * Both flags derive from one value, so the button is never enabled while loading.
     */
    val isConfigButtonEnabled = !isConfigOnProgress
    val isConfigButtonLoading = isConfigOnProgress

    fun buildTitle(context: Context): String =
        when (config) {
            is ClubPostHideDialogConfig.Hide -> R.string.club_post_hide_dialog_title_hide
            is ClubPostHideDialogConfig.Unhide -> R.string.club_post_hide_dialog_title_unhide
        }.let {
            context.getString(it)
        }

    fun buildDescription(context: Context): String =
        when (config) {
            is ClubPostHideDialogConfig.Hide -> R.string.club_post_hide_dialog_description_hide
            is ClubPostHideDialogConfig.Unhide -> R.string.club_post_hide_dialog_description_unhide
        }.let {
            context.getString(it)
        }

    fun buildConfigButtonText(context: Context): String =
        when (config) {
            is ClubPostHideDialogConfig.Hide -> R.string.club_post_hide_dialog_hide_button
            is ClubPostHideDialogConfig.Unhide -> R.string.club_post_hide_dialog_unhide_button
        }.let {
            context.getString(it)
        }
}
