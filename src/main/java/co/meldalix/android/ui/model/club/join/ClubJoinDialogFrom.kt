/*
 * Says which screen opened the club join dialog, as parcelable sealed cases that carry a club id,
 * a post id or nothing.
 */
package co.meldalix.android.ui.model.club.join

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ClubJoinDialogFrom : Parcelable {
    @Parcelize
    data class ClubHome(
        val clubId: String
    ) : ClubJoinDialogFrom()

    @Parcelize
    data class ClubPostDetail(
        val postId: String
    ) : ClubJoinDialogFrom()

    @Parcelize
    data class ClubNoticeList(
        val clubId: String
    ) : ClubJoinDialogFrom()

    /**
     * Object case with no data, so it is parcelled without any fields.
     */
    @Parcelize
    object ArCamera : ClubJoinDialogFrom()
}
