/*
 * A parcelable argument for the subscription status dialog that carries the last subscription to
 * display.
 */
package co.meldalix.android.ui.model.club.home

import android.os.Parcelable
import co.meldalix.android.ui.model.club.subscription.LastSubscription
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClubHomeSubscriptionStatusDialogData(
    val lastSubscription: LastSubscription,
) : Parcelable
