/*
 * A parcelable sticker holding an id, a Media image and a StickerPermission. writeToParcel writes
 * the id, the image and the permission in that order, and CREATOR reads them back in that same
 * order, so the two must be changed together.
 */
package co.meldalix.android.ui.model.sticker

import android.os.Parcel
import android.os.Parcelable
import co.meldalix.android.ui.model.Media

data class Sticker(
    val id: String,
    val image: Media,
    val permission: StickerPermission
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sticker> = object : Parcelable.Creator<Sticker> {
            // A null from any read, such as a missing id, throws through the non-null assertions.
            override fun createFromParcel(parcel: Parcel) = Sticker(
                parcel.readString()!!,
                parcel.readParcelable(Sticker::class.java.classLoader)!!,
                parcel.readParcelable(Sticker::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<Sticker?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(image, flags)
        parcel.writeParcelable(permission, flags)
    }
}
