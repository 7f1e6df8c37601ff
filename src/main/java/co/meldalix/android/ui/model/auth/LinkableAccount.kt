/*
 * Pair of provider and provider id, made Parcelable by @Parcelize so it can travel in a Bundle.
 */
package co.meldalix.android.ui.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkableAccount(
    val provider: AccountProvider,
    val providerId: String
) : Parcelable
