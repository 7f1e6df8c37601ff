/*
 * Parcelable pair of a subscription tier's id and title.
 */
package co.meldalix.android.ui.model.club.subscription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionTierBrief(
    val id: String,
    val title: String,
) : Parcelable
