/*
 * Tells the editor whether to create a post in a club or edit an existing one, and carries the ids
 * it needs. Each case writes its ids as strings, and its creator reads them back in the same
 * order. The !! calls throw if a string read back is null.
 */
package co.meldalix.android.ui.model.club.editor

import android.os.Parcel
import android.os.Parcelable

sealed class EditorConfig : Parcelable {
    data class Create(
        val clubId: String
    ) : EditorConfig() {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(clubId)
        }

        companion object CREATOR : Parcelable.Creator<Create> {
            override fun createFromParcel(parcel: Parcel) = Create(
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Create>(size)
        }
    }

    data class Edit(
        val clubId: String,
        val postId: String
    ) : EditorConfig() {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(clubId)
            parcel.writeString(postId)
        }

        companion object CREATOR : Parcelable.Creator<Edit> {
            /**
             * Reads clubId and then postId, matching the write order; swapping either side mixes
             * up the two ids.
             */
            override fun createFromParcel(parcel: Parcel) = Edit(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Edit>(size)
        }
    }
}
