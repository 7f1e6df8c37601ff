/*
 * Club membership subscription record, made Parcelable by hand. writeToParcel writes the eight
 * fields in declaration order, and the private constructor reads them back in that order. The four
 * strings and the status use non-null assertions, so reading a parcel that holds nulls there
 * throws.
 */
package co.meldalix.android.ui.model.club.subscription

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.Instant

data class Subscription(
    val id: String,
    val clubId: String,
    val clubMemberId: String,
    val tierId: String,
    val status: SubscriptionStatus,
    val months: Int,
    val startDate: Instant,
    val endDate: Instant,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Subscription> {
            override fun createFromParcel(source: Parcel): Subscription {
                return Subscription(source)
            }

            override fun newArray(size: Int): Array<out Subscription?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readParcelable<SubscriptionStatus>(Subscription::class.java.classLoader)!!,
        source.readInt(),
        source.readSerializable() as Instant,
        source.readSerializable() as Instant,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(clubId)
            writeString(clubMemberId)
            writeString(tierId)
            // Writes the status together with its class name; the reader resolves it with this
            // class's loader.
            writeParcelable(status, flags)
            writeInt(months)
            // Instant goes through Java serialization, and the reader casts it back, which throws
            // if the stored value is not an Instant.
            writeSerializable(startDate)
            writeSerializable(endDate)
        }
    }
}
