/*
 * Wraps each post in a PagingData as a ClubHomePostListItem.Post paired with the given member,
 * applied as pages are mapped.
 */
package co.meldalix.android.ui.club.home

import androidx.paging.PagingData
import androidx.paging.map
import co.meldalix.android.ui.model.club.ClubHomePostListItem
import co.meldalix.android.ui.model.club.ClubMember
import co.meldalix.android.ui.model.club.ClubPostListItem

fun transformPostPagingData(
    data: PagingData<ClubPostListItem>,
    member: ClubMember?
): PagingData<ClubHomePostListItem> {
    return data.map {
        if (it is ClubPostListItem.Post) {
            ClubHomePostListItem.Post(it.post, member)
        } else {
            // Any other ClubPostListItem subtype throws IllegalStateException when that item is
            // mapped.
            error("invalid ClubPostListItem")
        }
    }
}
