/*
 * Pairs a resource id with an optional Size and writes both to a Parcel, and CREATOR rebuilds
 * instances through the parcel constructor. The read side must match the write side's order: id,
 * flag, then the size when the flag allows it.
 */
package co.meldalix.android.ui.model

import android.os.Parcel
import android.os.Parcelable
import android.util.Size

data class ImageResource(
    val resId: Int,
    val size: Size? = null,
) : Parcelable {
    /**
     * The flag is read after the id. A value of 0 yields null; any other value reads a Size.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readSize(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resId)
        // A leading 0/1 flag marks whether a size follows
        if (size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeSize(size)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ImageResource> {
        override fun createFromParcel(parcel: Parcel): ImageResource {
            return ImageResource(parcel)
        }

        override fun newArray(size: Int): Array<ImageResource?> {
            return arrayOfNulls(size)
        }
    }
}
