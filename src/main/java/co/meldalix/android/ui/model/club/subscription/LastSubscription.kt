/*
 * Pairs a subscription with its tier summary and makes the pair Parcelable by hand. writeToParcel
 * writes the subscription fields and then the tier fields inline, and the private parcel
 * constructor reads them back in that same order, so the two must change together.
 */
package co.meldalix.android.ui.model.club.subscription

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class LastSubscription(
    val subscription: Subscription,
    val tier: SubscriptionTierBrief,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LastSubscription> {
            override fun createFromParcel(source: Parcel): LastSubscription {
                return LastSubscription(source)
            }

            override fun newArray(size: Int): Array<out LastSubscription?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Nested values are written inline, without class name headers.
    private constructor(source: Parcel) : this(
        Subscription.CREATOR.createFromParcel(source),
        parcelableCreator<SubscriptionTierBrief>().createFromParcel(source),
    )

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        subscription.writeToParcel(dest, flags)
        tier.writeToParcel(dest, flags)
    }
}
