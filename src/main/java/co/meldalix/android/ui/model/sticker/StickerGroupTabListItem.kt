/*
 * Wraps a StickerGroup as a parcelable tab list item whose id is the group's id.
 */
package co.meldalix.android.ui.model.sticker

import android.os.Parcel
import android.os.Parcelable

data class StickerGroupTabListItem(val stickerGroup: StickerGroup) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerGroupTabListItem> = object : Parcelable.Creator<StickerGroupTabListItem> {
            override fun createFromParcel(parcel: Parcel) = StickerGroupTabListItem(
                StickerGroup.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<StickerGroupTabListItem?> = arrayOfNulls(size)
        }
    }

    val id: String
        get() = stickerGroup.id

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the wrapped group is written, inline with no class-name marker, so createFromParcel
     * rebuilds it through StickerGroup.CREATOR directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        stickerGroup.writeToParcel(parcel, flags)
    }
}
