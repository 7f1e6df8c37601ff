/*
 * Records where the editor cursor sits: an offset inside the block whose id is given. It is
 * parcelled as the id and then the offset, and read back in that order.
 */
package co.meldalix.android.ui.model.club.editor

import android.os.Parcel
import android.os.Parcelable

data class EditorCursorPosition(
    val articleBlockId: String,
    val position: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EditorCursorPosition> {
        override fun createFromParcel(parcel: Parcel) = EditorCursorPosition(
            parcel.readString()!!,
            parcel.readInt()
        )
        override fun newArray(size: Int) = arrayOfNulls<EditorCursorPosition?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(articleBlockId)
        parcel.writeInt(position)
    }
}
