/*
 * Chooses hide or unhide for one post; @Parcelize lets each case travel in a Parcel or Bundle.
 */
package co.meldalix.android.ui.model.club.post.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ClubPostHideDialogConfig : Parcelable {
    @Parcelize
    data class Hide(
        val postId: String,
    ) : ClubPostHideDialogConfig()

    @Parcelize
    data class Unhide(
        val postId: String,
    ) : ClubPostHideDialogConfig()
}
