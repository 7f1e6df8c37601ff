/*
 * Entries for a post's options bottom sheet, each giving the string resource for its title through
 * DlOptionBottomSheetItem.
 */
package co.meldalix.android.ui.model.club.post

import co.meldalix.android.R
import co.meldalix.android.ui.component.optionSheet.model.DlOptionBottomSheetItem

sealed class PostOptions: DlOptionBottomSheetItem {
    /**
     * The private constructor sends creation through create(), which keeps the default title
     * resource, so two instances made this way compare equal as data classes.
     */
    data class Edit private constructor(
        override val titleStrRes: Int = R.string.club_post_options_edit_title
    ): PostOptions() {
        companion object {
            fun create() = Edit()
        }
    }

    data class Delete private constructor(
        override val titleStrRes: Int = R.string.club_post_options_delete_title
    ): PostOptions() {
        companion object {
            fun create() = Delete()
        }
    }

    data class Hide private constructor(
        override val titleStrRes: Int = R.string.club_post_options_hide_title
    ): PostOptions() {
        companion object {
            fun create() = Hide()
        }
    }

    data class Unhide private constructor(
        override val titleStrRes: Int = R.string.club_post_options_unhide_title
    ): PostOptions() {
        companion object {
            fun create() = Unhide()
        }
    }
}
