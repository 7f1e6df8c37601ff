/*
 * Wraps a badge's image Media and makes it Parcelable by hand, writing the single field with
 * writeParcelable and reading it back in the private constructor.
 */
package co.meldalix.android.ui.model.club.subscription

import android.os.Parcel
import android.os.Parcelable
import co.meldalix.android.ui.model.Media

data class SubscriptionBadge(
    val image: Media,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionBadge> {
            override fun createFromParcel(source: Parcel): SubscriptionBadge {
                return SubscriptionBadge(source)
            }

            override fun newArray(size: Int): Array<out SubscriptionBadge?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses this class's loader to find the Media creator; a null image in the parcel throws.
     */
    private constructor(source: Parcel) : this(
        source.readParcelable<Media>(SubscriptionBadge::class.java.classLoader)!!,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(image, flags)
    }
}
