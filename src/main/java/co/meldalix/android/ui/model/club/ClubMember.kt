/*
 * Holds one club member's profile and lets it be passed between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the nested Creator reads them
 * back in that same order, so adding or reordering a field means changing both together. Booleans
 * travel as the ints 1 or 0, and each nullable subscription field is preceded by a 0/1 presence
 * flag. activeSubscription is recomputed from lastSubscription on every read.
 */
package co.meldalix.android.ui.model.club

import android.os.Parcel
import android.os.Parcelable
import co.meldalix.android.ui.model.Image
import co.meldalix.android.ui.model.club.subscription.LastSubscription
import co.meldalix.android.ui.model.club.subscription.SubscriptionBadge
import co.meldalix.android.ui.model.club.subscription.SubscriptionStatus
import org.threeten.bp.Instant

data class ClubMember constructor(
    val uid: String,
    val clubId: String,
    val clubMemberId: String,
    val nickname: String,
    val isOwner: Boolean,
    val postCount: Int = 0,
    val profileImage: Image,
    val createdAt: Instant,
    val isJoined: Boolean,
    val isVerified: Boolean,
    val lastSubscription: LastSubscription?,
    val activeSubscriptionBadge: SubscriptionBadge?
) : Parcelable {
    /**
     * Yields lastSubscription only when its subscription status is Active; a null
     * lastSubscription, a null subscription or any other status gives null.
     */
    val activeSubscription: LastSubscription?
        get() = lastSubscription.takeIf { it?.subscription?.status is SubscriptionStatus.Active }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(clubId)
        parcel.writeString(clubMemberId)
        parcel.writeString(nickname)
        parcel.writeInt(if (isOwner) 1 else 0)
        parcel.writeInt(postCount)
        profileImage.writeToParcel(parcel, flags)
        // Written with Java serialization, so the Creator must cast the value it reads back to
        // Instant.
        parcel.writeSerializable(createdAt)
        parcel.writeInt(if (isJoined) 1 else 0)
        parcel.writeInt(if (isVerified) 1 else 0)
        // The presence flag 0 means null and nothing follows; 1 means the object's own fields
        // follow, and createFromParcel checks this flag before reading them.
        if (lastSubscription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastSubscription.writeToParcel(parcel, flags)
        }
        if (activeSubscriptionBadge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            activeSubscriptionBadge.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<ClubMember> {
        override fun createFromParcel(parcel: Parcel): ClubMember {
            // Arguments must be read in exactly the order writeToParcel wrote them, since a parcel
            // keeps no field names.
            return ClubMember(
                parcel.readString()!!,  // uid
                parcel.readString()!!,  // clubId
                parcel.readString()!!,  // clubMemberId
                parcel.readString()!!,  // nickname
                parcel.readInt() != 0,  // isOwner
                parcel.readInt(),  // postCount
                Image.CREATOR.createFromParcel(parcel),  // profileImage
                parcel.readSerializable() as Instant,  // createdAt
                parcel.readInt() != 0,  // isJoined
                parcel.readInt() != 0,  // isVerified
                if (parcel.readInt() == 0) null else LastSubscription.CREATOR.createFromParcel(parcel),  // lastSubscription
                if (parcel.readInt() == 0) null else SubscriptionBadge.CREATOR.createFromParcel(parcel)  // activeSubscriptionBadge
            )
        }

        override fun newArray(size: Int): Array<ClubMember?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClubMember> = Creator()
    }
}
