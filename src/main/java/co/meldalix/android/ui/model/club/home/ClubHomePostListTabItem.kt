/*
 * A parcelable pairing of a club with a tab.
 */
package co.meldalix.android.ui.model.club.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClubHomePostListTabItem(
    val clubId: String,
    val tab: ClubHomePostListTab,
) : Parcelable {
    /**
     * Reads tab.id, so items for different clubs on the same tab share an id.
     */
    val id: Long
        get() = tab.id
}
