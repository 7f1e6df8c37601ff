/*
 * A parcelable sticker group with an id, a profile Image and an optional club id, which can be
 * turned into a tab list item. The image is written inline through its own writeToParcel rather
 * than writeParcelable, so reading must call Image.CREATOR directly at the same position.
 */
package co.meldalix.android.ui.model.sticker

import android.os.Parcel
import android.os.Parcelable
import co.meldalix.android.ui.model.Image

data class StickerGroup(
    val id: String,
    val profileImage: Image,
    val clubId: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerGroup> = object : Parcelable.Creator<StickerGroup> {
            override fun createFromParcel(parcel: Parcel) = StickerGroup(
                parcel.readString()!!,
                Image.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<StickerGroup?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        profileImage.writeToParcel(parcel, flags)
        // clubId may be null, and writeString with readString carries the null through.
        parcel.writeString(clubId)
    }

    fun toStickerGroupTab(): StickerGroupTabListItem {
        return StickerGroupTabListItem(this)
    }
}
