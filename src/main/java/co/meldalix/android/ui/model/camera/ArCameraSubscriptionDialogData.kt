/*
 * Dialog input holding one club id, parceled by hand: writeToParcel writes a single string, and
 * createFromParcel must read that string back in the same order.
 */
package co.meldalix.android.ui.model.camera

import android.os.Parcel
import android.os.Parcelable

data class ArCameraSubscriptionDialogData(
    val clubId: String,
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ArCameraSubscriptionDialogData> =
            object : Parcelable.Creator<ArCameraSubscriptionDialogData> {
                override fun createFromParcel(parcel: Parcel) =
                    ArCameraSubscriptionDialogData(parcel.readString()!!)

                override fun newArray(size: Int): Array<ArCameraSubscriptionDialogData?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clubId)
    }
}
