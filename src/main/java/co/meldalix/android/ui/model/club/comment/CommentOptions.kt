package co.meldalix.android.ui.model.club.comment

import co.meldalix.android.R
import co.meldalix.android.ui.component.optionSheet.model.DlOptionBottomSheetItem

/**
 * Options provided for a [ClubPostComment].
 */
sealed class CommentOptions : DlOptionBottomSheetItem {

    /**
     * Option to edit the [ClubPostComment].
     */
    data class Edit private constructor(
        override val titleStrRes: Int = R.string.club_post_comment_options_edit_title
    ) : CommentOptions() {

        /**
         * The constructor is private, so create() is the only way to build Edit; its title always
         * stays the default string resource.
         */
        companion object {

            /**
             * Creates an instance.
             */
            fun create(): Edit = Edit()
        }
    }

    /**
     * Option to delete the [ClubPostComment].
     */
    data class Delete private constructor(
        override val titleStrRes: Int = R.string.club_post_comment_options_delete_title
    ) : CommentOptions() {

        /**
         * With the constructor private, create() always yields an equal Delete instance, since the
         * title never varies.
         */
        companion object {

            /**
             * Creates an instance.
             */
            fun create(): Delete = Delete()
        }
    }
}
