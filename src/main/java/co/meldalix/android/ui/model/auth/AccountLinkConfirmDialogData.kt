/*
 * Parcelable data pairing an email with the accounts it can be linked to.
 */
package co.meldalix.android.ui.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountLinkConfirmDialogData(
    val email: String,
    val accounts: List<LinkableAccount>,
) : Parcelable
