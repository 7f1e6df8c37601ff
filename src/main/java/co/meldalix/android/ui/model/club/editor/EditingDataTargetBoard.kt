/*
 * Chooses the board a post goes to. Each case gives a title string resource and writes itself to a
 * Parcel. Default carries a notice flag, and Subscription is a singleton with no state.
 */
package co.meldalix.android.ui.model.club.editor

import android.os.Parcel
import android.os.Parcelable
import co.meldalix.android.R

sealed class EditingDataTargetBoard : Parcelable {
    abstract val titleResId: Int

    data class Default(
        val isNotice: Boolean = false
    ) : EditingDataTargetBoard() {
        override val titleResId: Int
            get() = R.string.club_home_post_list_tab_title_default

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Stored as 1 or 0; createFromParcel treats any nonzero value as true.
            parcel.writeInt(if (isNotice) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Default> {
            override fun createFromParcel(parcel: Parcel) = Default(
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<Default>(size)
        }
    }

    object Subscription : EditingDataTargetBoard() {
        override val titleResId: Int
            get() = R.string.club_home_post_list_tab_title_subscription

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A fixed 1 is written; createFromParcel reads it and throws it away, then returns the
            // same singleton, so the write and the read stay balanced.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Subscription> {
            override fun createFromParcel(parcel: Parcel): Subscription {
                parcel.readInt()
                return Subscription
            }

            override fun newArray(size: Int) = arrayOfNulls<Subscription>(size)
        }
    }
}
