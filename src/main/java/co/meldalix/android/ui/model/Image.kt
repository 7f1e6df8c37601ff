/*
 * Holds a remote image URL with its Size, writes both to a Parcel and rebuilds them through
 * CREATOR. The parcel constructor must read in the same order as writeToParcel: string first, then
 * size.
 */
package co.meldalix.android.ui.model

import android.os.Parcel
import android.os.Parcelable
import android.util.Size

data class Image(
    val url: String,
    val size: Size,
) : Parcelable {
    /**
     * A null string in the parcel makes the !! throw a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSize()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeSize(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Passes url and size unchanged into a remote media value.
     */
    fun toConfigurableMedia(): ConfigurableMedia.Remote {
        return ConfigurableMedia.Remote(url, size)
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(parcel)
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
