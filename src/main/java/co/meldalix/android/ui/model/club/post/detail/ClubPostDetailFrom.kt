/*
 * Parcelable tag for the list a post detail was reached from; the three cases are singleton
 * objects and carry no data.
 */
package co.meldalix.android.ui.model.club.post.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ClubPostDetailFrom : Parcelable {

    @Parcelize
    object ClubHome : ClubPostDetailFrom()

    @Parcelize
    object ClubNoticeList : ClubPostDetailFrom()

    @Parcelize
    object ClubHiddenPostList : ClubPostDetailFrom()
}
